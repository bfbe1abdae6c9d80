/*
 * Bus event carrying whether the bottom navigation bar should be hidden; the flag is fixed at
 * construction.
 */
package event;

import eventbus.BusEvent;

/**
 * 底部导航栏隐藏（编辑追剧时）或显示
 */
public class BottomBarEvent extends BusEvent {

    public final boolean hidden;

    public BottomBarEvent(boolean hidden) {
        this.hidden = hidden;
    }
}
