/*
 * A single shared instance hands out drama widgets. Each getDrawWidget call asks DjxWidgetManager
 * for a new widget and passes null for all three arguments.
 */
package video;

import com.bytedance.sdk.djx.IDJXWidget;

import djx.DjxWidgetManager;

/**
 * 视频页的短剧流
 */
public final class DrawVideoManager {

    private static final DrawVideoManager INSTANCE = new DrawVideoManager();

    public static DrawVideoManager getInstance() {
        return INSTANCE;
    }

    /** 每次新建一个短剧流组件 */
    public IDJXWidget getDrawWidget() {
        return DjxWidgetManager.getInstance().createDramaWidget(null, null, null);
    }
}
