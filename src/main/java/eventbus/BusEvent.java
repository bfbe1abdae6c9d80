package eventbus;

import androidx.annotation.NonNull;

import java.util.Locale;

public abstract class BusEvent {
    /**
     * {@code true} 在主线程中分发, {@code false} 在工作线程中分发
     */
    public boolean posted;

    /**
     * 发布{@link BusEvent}时的时间
     */
    public long timestamp;

    /**
     * 本事件被处理的时间
     */
    public long dispatchTime;

    /**
     * 新的{@link BusEvent}被创建时, 需要默认初始化时间缀
     */
    public BusEvent() {
        // The defaults are main-thread delivery and zero times until a post method stamps them.
        this.posted = true;
        this.timestamp = 0L;
        this.dispatchTime = 0L;
    }

    /**
     * 返回当前事件的分发方式
     * {@code true} 在主线程中分发, {@code false} 在工作线程中分发
     */
    public boolean isPosted() {
        return posted;
    }

    /**
     * 发布此事件, 在主线程中分发
     */
    public void post() {
        this.posted = true;
        this.timestamp = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }

    /**
     * 延时提交事件, 在主线程中分发
     *
     * @param delay 延时时间
     */
    public void postDelayed(long delay) {
        this.posted = true;
        this.timestamp = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delay);
    }

    /**
     * 发布此事件, 在工作线程中分发
     */
    public void cancel() {
        // Despite its name, this still posts the event; it only switches delivery to the worker
        // thread.
        this.posted = false;
        this.timestamp = System.currentTimeMillis();
        EventBus.getInstance().post(this);
    }


    /**
     * 延时提交事件, 在工作线程中分发
     *
     * @param delay 延时时间
     */
    public void cancelDelayed(long delay) {
        this.posted = false;
        this.timestamp = System.currentTimeMillis();
        EventBus.getInstance().postDelayed(this, delay);
    }

    /**
     * 调用时, 将记录事件处理的时间
     */
    public void markDispatched() {
        // A dispatchTime of zero means "not yet dispatched", so only the first call stamps it.
        if (0L == this.dispatchTime) {
            this.dispatchTime = System.currentTimeMillis();
        }
    }

    /**
     * For example, with timestamp 1000 and dispatchTime 1250 the output is "(:IN-QUEUE 250)".
     * Before dispatch the value is negative or zero.
     */
    @NonNull
    @Override
    public String toString() {
        // 计算事件在队列中的时间
        return String.format(Locale.getDefault(), "(:IN-QUEUE %d)", dispatchTime - timestamp);
    }
}
