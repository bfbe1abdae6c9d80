/*
 * Bus event reporting whether the drama SDK finished starting; the flag is final and set once.
 */
package event;

import eventbus.BusEvent;

/**
 * 短剧 SDK 启动完成（ready 为是否成功），之后才能创建短剧组件
 */
public class DramaWidgetReadyEvent extends BusEvent {

    public final boolean ready;

    public DramaWidgetReadyEvent(boolean ready) {
        this.ready = ready;
    }
}
