/*
 * Builds short-drama widgets from the drama SDK and wraps the app's listeners in adapter classes
 * before handing them to the SDK. Both widget factories check DJXSdk.isStartSuccess first and
 * return null until the SDK has started, so callers must handle null, for example by waiting for
 * DramaWidgetReadyEvent. One factory makes the swipe feed, the other a per-episode detail player
 * with a free-episode count; loadRecommendDramas pages the SDK library and forwards results to a
 * ResultCallback.
 */
package djx;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;

import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.List;
import java.util.Map;

import app.ads.AdEventListener;
import app.ads.AdPageListener;
import app.ads.DjxAdListener;
import app.ads.DjxDrawListener;
import app.ads.DramaListenerAdapter;
import app.ads.DramaUnlockListener;
import app.ads.DramaUnlockListenerAdapter;
import app.ads.PlaybackListener;
import app.ads.ResultCallback;

/**
 * 短剧组件：由短剧 SDK 创建，SDK 未启动时返回 null
 */
public final class DjxWidgetManager {

    private static final DjxWidgetManager INSTANCE = new DjxWidgetManager();

    public static DjxWidgetManager getInstance() {
        return INSTANCE;
    }

    /**
     * 推荐流（上下滑动的短剧流）；流内不锁集，解锁监听不参与
     */
    public IDJXWidget createDramaWidget(PlaybackListener listener, AdEventListener adListener,
                                        DramaUnlockListener unlockListener) {
        // Null is the not-ready signal; the SDK factory is not touched before start succeeds.
        if (!DJXSdk.isStartSuccess()) {
            return null;
        }
        return DJXSdk.factory().createDraw(DJXWidgetDrawParams.obtain()
                .listener(new DjxDrawListener(listener))
                .adListener(new DjxAdListener(adListener)));
    }

    /**
     * 短剧详情（逐集播放）；免费集之后的集数走解锁监听，由应用自己的激励广告解锁
     */
    public IDJXWidget createDramaWidget(long dramaId, int index, int currentDuration, int enterFrom, int freeSet,
                                        AdPageListener listener, DramaUnlockListener unlockListener,
                                        AdEventListener adListener) {
        if (!DJXSdk.isStartSuccess()) {
            return null;
        }
        // freeSet is passed as the free-episode count with MODE_SPECIFIC, and the unlock adapter
        // receives the SDK's unlock requests; the page and ad listeners are attached to this same
        // config.
        DJXDramaDetailConfig config = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, freeSet,
                        new DramaUnlockListenerAdapter(unlockListener))
                .listener(new DramaListenerAdapter(listener))
                .adListener(new DjxAdListener(adListener));
        // The config travels inside the params object, so every listener must be set on it before
        // this call.
        return DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(dramaId, index, config));
    }

    /** 推荐短剧：短剧 SDK 的片库分页 */
    public void loadRecommendDramas(int page, int count, ResultCallback<List<? extends DJXDrama>> callback) {
        // The request is asynchronous; onError passes the SDK's code and message through
        // unchanged, and onSuccess forwards only the drama list, dropping the extra map.
        DJXSdk.service().requestAllDrama(page, count, true, new IDJXService.IDJXDramaCallback() {
            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }

            @Override
            public void onSuccess(List<? extends DJXDrama> dramas, Map<String, Object> other) {
                callback.onSuccess(dramas);
            }
        });
    }
}
