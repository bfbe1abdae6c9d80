/*
 * Adapts the SDK's ad callbacks to the app's AdEventListener. Each override first runs the
 * superclass handler, then writes a debug log line with the event map, then hands the same map to
 * one listener method. The log names the SDK callback, not the listener method that receives it.
 * Two pairs of SDK callbacks share a listener method: onAdClick and onAdShow. With no listener
 * set, callbacks are only logged.
 */
package app.ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener
import com.orhanobut.logger.Logger

/**
 * listener is a var that each event reads with a safe call, so it can be replaced or set to null
 * at any time and later events follow the new value.
 */
class DjxAdListener(
    var listener: AdEventListener?
) : IDJXAdListener(){

    override fun onDJXAdClicked(map: Map<String, Any>) {
        super.onDJXAdClicked(map)
        Logger.d("Ad onDJXAdClicked: $map")
        listener?.onAdClick(map)
    }

    override fun onDJXAdFillFail(map: Map<String, Any>) {
        super.onDJXAdFillFail(map)
        Logger.d("Ad onDJXAdFillFail: $map")
        listener?.onAdComplete(map)
    }

    override fun onDJXAdPlayComplete(map: Map<String, Any>) {
        super.onDJXAdPlayComplete(map)
        Logger.d("Ad onDJXAdPlayComplete: $map")
        listener?.onAdLoaded(map)
    }

    override fun onDJXAdPlayContinue(map: Map<String, Any>) {
        super.onDJXAdPlayContinue(map)
        Logger.d("Ad onDJXAdPlayContinue: $map")
        listener?.onAdClose(map)
    }

    override fun onDJXAdPlayPause(map: Map<String, Any>) {
        super.onDJXAdPlayPause(map)
        Logger.d("Ad onDJXAdPlayPause: $map")
        listener?.onAdVideoStart(map)
    }

    override fun onDJXAdPlayStart(map: Map<String, Any>) {
        super.onDJXAdPlayStart(map)
        Logger.d("Ad onDJXAdPlayStart: $map")
        listener?.onAdShow(map)
    }

    override fun onDJXAdRequest(map: Map<String, Any>) {
        super.onDJXAdRequest(map)
        Logger.d("Ad onDJXAdRequest: $map")
        listener?.onAdClick(map)
    }

    /**
     * The code and message arrive as separate arguments and go to onAdError unchanged, next to the
     * map.
     */
    override fun onDJXAdRequestFail(code: Int, msg: String, map: Map<String, Any>) {
        super.onDJXAdRequestFail(code, msg, map)
        Logger.d("Ad onDJXAdRequestFail code: $code ,msg: $msg ,map$map")
        listener?.onAdError(code, msg, map)
    }

    override fun onDJXAdRequestSuccess(map: Map<String, Any>) {
        super.onDJXAdRequestSuccess(map)
        Logger.d("Ad onDJXAdRequestSuccess: $map")
        listener?.onAdExpose(map)
    }

    override fun onDJXAdShow(map: Map<String, Any>) {
        super.onDJXAdShow(map)
        Logger.d("Ad onDJXAdShow: $map")
        listener?.onAdShow(map)
    }

    override fun onRewardVerify(map: Map<String, Any>) {
        super.onRewardVerify(map)
        Logger.d("Ad onRewardVerify: $map")
        listener?.onAdSkip(map)

    }

    override fun onSkippedVideo(map: Map<String, Any>) {
        super.onSkippedVideo(map)
        Logger.d("Ad onSkippedVideo: $map")
        listener?.onAdVideoEnd(map)
    }


}
