/*
 * Wraps one KsFeedAd as an ExpressAd whose view is an LXContainer holding the SDK's feed view. The
 * constructor sets the video play config (sound off, auto-start on data networks) and attaches a
 * FeedInteractionListener that reads this wrapper's eventListener and container. It then puts the
 * feed view into the container. The listener is only set later through setEventListener, which
 * replays the render outcome; clicks, exposure and dislike arrive afterwards through
 * FeedInteractionListener. ECPM queries and bid or exposure reports pass through to the SDK ad.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.lx.sdk.mc.LXContainer;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdWrapper implements ExpressAd {
    public KsFeedAd feedAd;
    public LXContainer container;
    public AdCallback eventListener;

    public FeedAdWrapper(KsFeedAd ad, Activity activity) {
        feedAd = ad;
        container = new LXContainer(activity);
        KsAdVideoPlayConfig config = new KsAdVideoPlayConfig.Builder()
                .videoSoundEnable(false)
                .dataFlowAutoStart(true)
                .build();
        if (feedAd != null) {
            feedAd.setVideoPlayConfig(config);
            feedAd.setAdInteractionListener(new FeedInteractionListener(this));
            // A feed view that already has a parent is left where it is and the constructor
            // returns with the container empty, so setEventListener later sends neither render
            // event for this ad.
            View expressFeedView = feedAd.getFeedView(activity);
            if (expressFeedView != null) {
                if (expressFeedView.getParent() != null) {
                    return;
                }
                AdLogger.info("#5 native express render success-->");
                if (eventListener != null) {
                    eventListener.onEvent(new AdEvent.AdEventBuilder(109).build());
                }
                if (container != null) {
                    container.removeAllViews();
                    // The feed view fills the container: -1 is MATCH_PARENT for both width and
                    // height.
                    container.addView(expressFeedView, new ViewGroup.LayoutParams(-1, -1));
                }
            }
        } else {
            AdLogger.info("#5 native express render fail--> ");
            if (eventListener != null) {
                eventListener.onEvent(new AdEvent.AdEventBuilder(110)
                        .error(50022, "\u5e7f\u544a\u6a21\u677f\u6e32\u67d3\u5931\u8d25")
                        .build());
            }
        }
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void de() {

    }

    @Override
    public void bindEventListener(AdCallback listener) {

    }

    @Override
    public int getECPM() {
        return feedAd != null ? feedAd.getECPM() : 0;
    }

    @Override
    public void setBidECPM(int ecpm) {
    }

    @Override
    public void reportPlayState(int reason, int secondRank) {
        if (feedAd != null) {
            // Bid results are forwarded through AdReporter with the caller's reason and
            // second-rank value; nothing is sent when no ad was wrapped.
            AdReporter.reportBidEcpm(feedAd, reason, secondRank);
        }
    }

    @Override
    public void reportExposureFailed(int reason, int adnType, String adnId) {
        if (feedAd != null) {
            // The caller's reason is converted by AdReporter before it reaches the SDK, and the
            // SDK call always gets 1 as its first argument.
            feedAd.reportAdExposureFailed(1, AdReporter.createExposureFailedReason(reason));
        }
    }

    @Override
    public void setEventListener(AdCallback listener) {
        this.eventListener = listener;
        // The render ran in the constructor, before a listener could be set, so its result is
        // sent here.
        if (listener != null && feedAd == null) {
            listener.onEvent(new AdEvent.AdEventBuilder(110)
                    .error(50022, "\u5e7f\u544a\u6a21\u677f\u6e32\u67d3\u5931\u8d25")
                    .build());
        } else if (listener != null && container.getChildCount() > 0) {
            listener.onEvent(new AdEvent.AdEventBuilder(109).build());
        }
    }

    @Override
    public void setDownloadInfo(AdEventMessage message) {
        // Feed ads carry no download details here, so the message always receives the same JSON
        // with ret 1 and msg "no download apk info". put with a non-null key and these values does
        // not throw, which is why the exception is ignored.
        JSONObject json = new JSONObject();
        try {
            json.put("ret", 1);
            json.put("msg", "no download apk info");
        } catch (JSONException ignored) {

        }
        if (message != null) {
            message.downloadApkInfo(json.toString());
        }
    }
}
