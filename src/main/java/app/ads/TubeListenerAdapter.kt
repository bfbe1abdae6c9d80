/*
 * Adapts KsTubePage interaction callbacks to an optional, replaceable TubeListener, logging each
 * call before delegating it.
 */
package app.ads

import android.app.Activity

import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.orhanobut.logger.Logger

class TubeListenerAdapter(var listener: TubeListener?) : KsTubePage.InteractListener {

    /**
     * Without a listener this returns false, so no item is reported as needing a block.
     */
    override fun isNeedBlock(item: KsContentPage.ContentItem): Boolean {
        Logger.d("tube is need block: $item")
        return if (listener != null) {
            listener!!.isNeedBlock(item)
        } else {
            false
        }
    }

    override fun onTubeChannelClick(channelData: KSTubeChannelData) {
        Logger.d("tube click: $channelData")
        listener?.onTubeChannelClick(channelData)
    }

    /**
     * The RewardCallback is only handed on, and with a null listener it is never called here.
     */
    override fun showAdIfNeeded(
        activity: Activity, item: KsContentPage.ContentItem, callback: KsTubePage.RewardCallback
    ) {
        Logger.d("tube showAd if needed: activity: $activity ,item: $item ,callback: $callback")
        listener?.showAdIfNeeded(activity, item, callback)
    }
}
