/*
 * Delivers BusEvent objects to registered EventSubscriber instances through a single background
 * HandlerThread. post and postDelayed wrap the event in a Message tagged with messageWhat and
 * queue it on the worker Handler. handleMessage then checks the tag and the object type and calls
 * postToReceivers. That method runs every subscriber on the main thread when the event's posted
 * flag is true, and on the worker thread when it is false. The receivers collection is shared by
 * register, unregister, clear and every dispatch run.
 */
package eventbus;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public class EventBus {
    /**
     * EventBus 在异步Handler中通信协议的ID
     */
    public static final int messageWhat = 13145200;

    /**
     * 已注册的接收者
     */
    public final Collection<EventSubscriber> receivers;

    /**
     * 主线程 Handler
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 异步 HandlerThread
     */
    public HandlerThread workerThread;

    /**
     * 异步 Handler
     */
    public Handler workerHandler;

    /**
     * 本类为单例模式
     */
    public static volatile EventBus instance = null;

    /**
     * 提供本类实例
     *
     * @return 返回 EventBus 的实例
     */
    public static EventBus getInstance() {
        // This is double-checked locking. Once the volatile field is set, readers skip the lock.
        // The second check inside the lock stops two threads that both saw null from each creating
        // an instance.
        if (instance == null) {
            synchronized (EventBus.class) {
                if (instance == null) {
                    instance = new EventBus();
                }
            }
        }
        return instance;
    }

    /**
     * 工作线程名称
     */
    public static final String busName = "DPBus";

    /**
     * EventBus 的默认构造
     */
    public EventBus() {
        // asLifoQueue makes add insert at the head of the deque, so dispatch visits the most
        // recently registered subscriber first.
        receivers = Collections.asLifoQueue(new LinkedBlockingDeque<>());
        startWorker();
    }

    /**
     * 注册一个事件接收者到 EventBus 中
     */
    public void register(EventSubscriber receiver) {
        // Membership is tested with equals, so registering the same subscriber twice keeps a
        // single entry.
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /**
     * 从 EventBus 中, 将已注册过的接收者移除
     */
    public void unregister(EventSubscriber receiver) {
        try {
            receivers.remove(receiver);
        } catch (Throwable ignored) {
            // do nothing...
        }
    }

    /**
     * 清空所有已注册过的接收者
     */
    public void clear() {
        try {
            if (!receivers.isEmpty())
                receivers.clear();
        } catch (Throwable ignored) {
            // do nothing
        }
    }

    /**
     * 启动异步 Handler
     */
    public synchronized void startWorker() {
        if (workerHandler == null || workerThread == null) {
            workerThread = new HandlerThread(busName, 5);  // 线程优先级
            // The thread must be started before getLooper is called, because the Handler below
            // binds to that looper.
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Messages without the messageWhat tag and a BusEvent obj are ignored, which
                    // keeps the cast on the next line from failing.
                    if (acceptsMessage(EventBus.this, msg)) {
                        dispatch(EventBus.this, (BusEvent) msg.obj);
                    }
                }
            };
        }
    }

    /**
     * 获取到所有已注册过的接受者
     */
    public static Collection getReceivers(EventBus that) {
        return that.receivers;
    }

    /**
     * 该{@link BusEvent}的处理分发到{@link #postToReceivers(BusEvent)}中
     */
    public static void dispatch(EventBus that, BusEvent event) {
        that.postToReceivers(event);
    }

    /**
     * 判断这个{@link Message}是否可以被当前消息队列接受
     *
     * @param that 当前消息队列
     * @param msg  待处理的Handler消息
     */
    public static boolean acceptsMessage(EventBus that, Message msg) {
        return that.isEventMessage(msg);
    }

    /**
     * 执行所有已注册的接收者
     */
    public final void postToReceivers(BusEvent event) {
        @SuppressWarnings("unchecked")
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                for (EventSubscriber consumer : (Collection<EventSubscriber>) getReceivers(EventBus.this)) {

                    // Each subscriber runs in its own try, so one that throws does not stop the
                    // rest. markDispatched keeps only its first timestamp, so dispatchTime records
                    // when the first subscriber was reached.
                    try {
                        event.markDispatched();  // mark time dispatched
                        consumer.onEvent(event);
                    } catch (Throwable ignored) {
                        // do nothing...
                    }

                }
            }
        };


        // 将runnable放到主线程 Handler 中执行, 否则在工作线程直接执行
        if (event.isPosted()) {
            // When posted is false, the loop runs at once on the calling thread, which is the
            // worker thread when the call comes through handleMessage.
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }

    }

    /**
     * 判断当前{@link Message}是否是 EventBus 投递的消息
     * 即 {@code msg.what == messageWhat} 且 {@code msg.obj instanceof BusEvent}
     *
     * @param msg Handler消息
     */
    public final boolean isEventMessage(final Message msg) {
        return messageWhat == msg.what && msg.obj instanceof BusEvent;
    }

    /**
     * 向{@link #workerHandler}提交消息
     *
     * @param event 待提交到Handler的消息体
     */
    public void post(BusEvent event) {
        // The what tag and the BusEvent obj set here are exactly what isEventMessage checks before
        // dispatch.
        Message msg = Message.obtain();
        msg.what = messageWhat;
        msg.obj = event;
        // workerHandler send message
        workerHandler.sendMessage(msg);
    }

    /**
     * 在给定的时间后, 执行消息
     *
     * @param event 待提交到Handler的消息体
     * @param delay 延时时间
     */
    public void postDelayed(BusEvent event, long delay) {
        Message msg = Message.obtain();
        msg.what = messageWhat;
        msg.obj = event;
        // workerHandler send message
        workerHandler.sendMessageDelayed(msg, delay);
    }
}
