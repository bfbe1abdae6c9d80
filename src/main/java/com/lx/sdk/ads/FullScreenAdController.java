/*
 * Loads and shows a full-screen video ad through the TTAdNative SDK. loadAD passes adListener, a
 * dynamic proxy that routes load callbacks to a FullScreenAdListener, which stores the ad in
 * fullScreenAd and sets cached. showAD posts message 104 to a main-looper handler, which calls
 * showFullScreenAd, and that shows the ad only once it is loaded and cached. Playback callbacks
 * arrive on this object and become AdEvent codes carrying config, and destroy drops the ad and any
 * pending show message.
 */
package com.lx.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;

public class FullScreenAdController extends BaseAdController implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built in the field initializer, before the constructor body runs; every call on this proxy
     * goes through InteractionInvocationHandler, which wraps a FullScreenAdListener bound to this
     * controller.
     */
    public final TTAdNative.FullScreenVideoAdListener adListener = (TTAdNative.FullScreenVideoAdListener) Proxy.newProxyInstance(TTAdNative.FullScreenVideoAdListener.class
            .getClassLoader(), new Class[]{TTAdNative.FullScreenVideoAdListener.class}, new InteractionInvocationHandler(new FullScreenAdListener(this)));
    public TTAdNative adNative;
    public MainThreadHandler handler;

    public FullScreenAdController(Activity activity, AdConfig config) {
        super(activity, config);
        handler = new MainThreadHandler(this);
    }

    @Override
    public void onShow() {
        super.onShow();
    }

    @Override
    public void loadAD() {
        super.loadAD();
        AdLogger.d("#3 interstitial ----aid >>>" + config.appId + " pid >>>" + config.codeId);
        // Created once and reused by later loads.
        if (adNative == null)
            adNative = AdSdkManager.getInstance().createAdNative(activity);
        AdSlot adSlot = new AdSlot.Builder().setCodeId(config.codeId).setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).setOrientation(1).build();
        adNative.loadFullScreenVideoAd(adSlot, adListener);
    }

    public final void showFullScreenAd() {
        // Calling before a load has delivered an ad only logs and returns.
        if (fullScreenAd == null || activity == null) {
            AdLogger.i("#3 interstitial show error----> 请先调用加载");
            return;
        }
        String message;
        // cached is reset on each load and set by the cache callbacks, so an ad that is loaded but
        // not yet cached is not shown; a finishing activity also blocks showing.
        if (cached && !activity.isFinishing()) {
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, null);
            message = "#3 interstitial open---->";
        } else {
            message = "#3 interstitial error----> 请先调用加载";
        }
        AdLogger.i(message);
    }

    @Override
    public void close() {
        // Only logs; nothing is closed.
        AdLogger.i("#3 interstitial 该平台暂不支持此方法---->");
    }

    @Override
    public void destroy() {
        super.destroy();
        if (fullScreenAd != null)
            fullScreenAd = null;
        if (handler != null) {
            // Drops a show request posted by showAD but not yet handled, so it does not run after
            // destroy.
            handler.removeMessages(104);
        }
    }

    @Override
    public int getECPM() {
        return 0;
    }

    @Override
    public void onAdClose() {
        AdLogger.i("#3 interstitial close---->");
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(106).setConfig(config).build());
    }

    @Override
    public void onAdShow() {
        AdLogger.i("#3 interstitial expose---->");
        // The same exposure emits 113 and then 104, each guarded on its own.
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(113).setConfig(config).build());
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(104).setConfig(config).build());
    }

    @Override
    public void onAdVideoBarClick() {
        AdLogger.i("#3 interstitial click---->");
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(105).setConfig(config).build());
    }

    @Override
    public void onSkippedVideo() {
        // A skip is only logged; no event is sent.
        AdLogger.i("#3 interstitial video skip---->");
    }

    @Override
    public void onVideoComplete() {
        AdLogger.i("#3 interstitial video complete---->");
        if (callback != null)
            callback.onAdEvent(new AdEvent.AdEventBuilder(206).setConfig(config).build());
    }

    @Override
    public void showAD() {
        super.showAD();
        // Showing is deferred to the main thread through the handler, so this returns before the
        // ad appears.
        if (handler != null)
            handler.sendEmptyMessage(104);
    }

    public static void callShowFullScreenAd(FullScreenAdController adController) {
        // Static entry used by MainThreadHandler, which holds the controller only through a weak
        // reference.
        adController.showFullScreenAd();
    }

    /**
     * 展示插屏
     */
    @Override
    public void showAD(Activity activity) {
        super.showAD();
        // The new activity is stored before posting, so the deferred showFullScreenAd uses it.
        this.activity = activity;
        if (handler != null)
            handler.sendEmptyMessage(104);
    }

    // Runs the show request on the main thread
    public static class MainThreadHandler extends Handler {

        /**
         * Weak, so a pending message does not keep the controller and its activity alive; if the
         * controller has been collected, the message does nothing.
         */
        public WeakReference<FullScreenAdController> controllerRef;

        public MainThreadHandler(FullScreenAdController controller) {
            super(Looper.getMainLooper());
            this.controllerRef = new WeakReference<>(controller);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (controllerRef == null)
                return;
            FullScreenAdController controller = controllerRef.get();
            if (controller == null)
                return;
            // Only message 104 triggers a show; any other code is ignored.
            switch (msg.what) {
                case 104:
                    FullScreenAdController.callShowFullScreenAd(controller);
                    break;
                default:
                    break;
            }
        }
    }
}
