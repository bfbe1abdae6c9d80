/*
 * Bus event carrying the chasing list's state code as an immutable int.
 */
package event;

import eventbus.BusEvent;

/**
 * 在追列表的状态：0 有内容，1 编辑中，2 为空
 */
public class TabStateEvent extends BusEvent {

    public final int state;

    public TabStateEvent(int state) {
        this.state = state;
    }
}
