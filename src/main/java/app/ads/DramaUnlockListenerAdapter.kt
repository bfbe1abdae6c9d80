/*
 * Forwards the drama SDK's unlock callbacks to an optional DramaUnlockListener, logging each
 * callback first. The SDK's callback objects are passed on untouched, so invoking them is left to
 * the listener. With a null listener nothing is forwarded and those callbacks are never invoked by
 * this adapter.
 */
package app.ads

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.orhanobut.logger.Logger

class DramaUnlockListenerAdapter(var listener: DramaUnlockListener?) :
    IDJXDramaUnlockListener {
    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        Logger.d("DramaUnlock showCustomAd drama: $drama")
        listener?.showCustomAd(drama, callback)
    }

    override fun unlockFlowEnd(
        drama: DJXDrama, errCode: IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, Any>?
    ) {
        // errCode is nullable and is logged and forwarded as received, along with the map.
        Logger.d("DramaUnlock unlockFlowEnd status: $errCode, \ndrama: $drama")
        listener?.unlockFlowEnd(drama, errCode, map)
    }


    override fun unlockFlowStart(
        drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any>?
    ) {
        Logger.d("DramaUnlock unlockFlowStart drama: $drama")
        listener?.unlockFlowStart(drama, callback, map)
    }


}
