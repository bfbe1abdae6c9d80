/*
 * Creates a Kuaishou tube page and attaches the app's page, video-play and interaction listeners,
 * each wrapped in an adapter that turns SDK callbacks into the app's listener types. Each call
 * loads a new page object, so listeners are never shared between pages.
 */
package factory;

import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.KsTubeSdk;

import app.ads.ContentPageListener;
import app.ads.PagePlayListenerAdapter;
import app.ads.TubeListener;
import app.ads.TubeListenerAdapter;
import app.ads.VideoPlayListener;
import app.ads.VideoPlayListenerAdapter;

/**
 * 快手短剧页：由快手内容 SDK 创建，页面、播放与解锁回调经适配器转给播放页
 */
public final class TubeFactory {

    private static final TubeFactory INSTANCE = new TubeFactory();

    public static TubeFactory getInstance() {
        return INSTANCE;
    }

    public KsTubePage createTubePage(ContentPageListener pageListener, VideoPlayListener videoListener,
                                     TubeListener tubeListener) {
        // All three listeners are set before the page is returned, so no callback registration is
        // left to the caller.
        KsTubePage tubePage = KsTubeSdk.loadTubePage();
        tubePage.setPageListener(new PagePlayListenerAdapter(pageListener));
        tubePage.setVideoListener(new VideoPlayListenerAdapter(videoListener));
        tubePage.setPageInteractListener(new TubeListenerAdapter(tubeListener));
        return tubePage;
    }
}
