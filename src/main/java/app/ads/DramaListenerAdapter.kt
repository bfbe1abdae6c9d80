/*
 * Bridges the drama SDK's IDJXDramaListener callbacks to an app-side AdPageListener. Each override
 * calls the base implementation, logs the event and its arguments through Logger, then forwards
 * the arguments to one listener method. When no listener is set, events are only logged and the
 * base behaviour still runs.
 */
package app.ads

import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener
import com.orhanobut.logger.Logger

/**
 * listener is a mutable nullable property, so it can be swapped or cleared after the adapter has
 * been handed to the SDK, and every callback reads its current value.
 */
class DramaListenerAdapter(var listener: AdPageListener?) : IDJXDramaListener() {
    /**
     * A non-null View must be returned. With a listener set, the base implementation is skipped
     * entirely, so building the view from container and map is left to createPageView; the base
     * view is used only when listener is null.
     */
    override fun createCustomView(container: ViewGroup, map: Map<String, Any>?): View {
        Logger.d("Drama createCustomView container: $container, map: $map")
        return if (listener != null) {
            listener!!.createPageView(container, map)
        } else {
            super.createCustomView(container, map)
        }
    }

    override fun onDJXClose() {
        // Calling super first is the order every override here keeps, so base-class handling
        // happens even when listener is null.
        super.onDJXClose()
        Logger.d("Drama onDJXClose: ")
        listener?.onClose()
    }


    /**
     * Here the map is non-null, unlike in the request and gallery callbacks, and it is passed on
     * unchanged with the position.
     */
    override fun onDJXPageChange(position: Int, map: Map<String, Any>) {
        super.onDJXPageChange(position, map)
        Logger.d("Drama onDJXPageChange position: $position, map: $map")
        listener?.onPageReward(position, map)
    }


    /**
     * code, msg and a possibly null map are logged and forwarded exactly as the SDK delivers them,
     * with no retry or translation.
     */
    override fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
        super.onDJXRequestFail(code, msg, map)
        Logger.d("Drama onDJXRequestFail code: $code, msg: $msg map: $map")
        listener?.onPageError(code, msg, map)
    }

    override fun onDJXRequestStart(map: Map<String, Any>?) {
        super.onDJXRequestStart(map)
        Logger.d("Drama onDJXRequestStart map: $map")
        listener?.onPageDataLoaded(map)

    }

    /**
     * Only the event name is logged, not the list, which is forwarded whole to the listener.
     */
    override fun onDJXRequestSuccess(list: List<Map<String, Any>>) {
        super.onDJXRequestSuccess(list)
        Logger.d("Drama onDJXRequestSuccess : ")
        listener?.onPageListLoaded(list)
    }

    /**
     * position and the Long time value go to the listener untouched.
     */
    override fun onDJXSeekTo(position: Int, time: Long) {
        super.onDJXSeekTo(position, time)
        Logger.d("Drama onDJXSeekTo position: $position, time: $time")
        listener?.onPageProgress(position, time)
    }

    override fun onDJXVideoCompletion(map: Map<String, Any>) {
        super.onDJXVideoCompletion(map)
        Logger.d("Drama onDJXVideoCompletion map: $map")
        listener?.onPageEnd(map)
    }

    override fun onDJXVideoContinue(map: Map<String, Any>) {
        super.onDJXVideoContinue(map)
        Logger.d("Drama onDJXVideoContinue map: $map")
        listener?.onPageExpose(map)
    }

    override fun onDJXVideoOver(map: Map<String, Any>) {
        super.onDJXVideoOver(map)
        Logger.d("Drama onDJXVideoOver map: $map")
        listener?.onPageClick(map)
    }

    override fun onDJXVideoPause(map: Map<String, Any>) {
        super.onDJXVideoPause(map)
        Logger.d("Drama onDJXVideoPause map: $map")
        listener?.onPageStart(map)
    }

    override fun onDJXVideoPlay(map: Map<String, Any>) {
        super.onDJXVideoPlay(map)
        Logger.d("Drama onDJXVideoPlay map: $map")
        listener?.onPageOpen(map)
    }

    override fun onDramaGalleryClick(map: Map<String, Any>?) {
        super.onDramaGalleryClick(map)
        Logger.d("Drama onDramaGalleryClick map: $map")
        listener?.onPageShow(map)
    }

    override fun onDramaGalleryShow(map: Map<String, Any>?) {
        super.onDramaGalleryShow(map)
        Logger.d("Drama onDramaGalleryShow map: $map")
        listener?.onPageDestroy(map)
    }

    override fun onDramaSwitch(map: Map<String, Any>?) {
        super.onDramaSwitch(map)
        Logger.d("Drama onDramaSwitch map: $map")
        listener?.onPageCreate(map)
    }

    /**
     * This is the only override that writes no log line, so these updates reach the listener
     * without logging.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)
        listener?.onPageDuration(current)
    }

    override fun onRewardDialogShow(map: Map<String, Any>?) {
        super.onRewardDialogShow(map)
        Logger.d("Drama onRewardDialogShow map: $map")
        listener?.onPageHide(map)
    }

    /**
     * action is a non-null string from the SDK and is forwarded together with the map, which may
     * be null.
     */
    override fun onUnlockDialogAction(action: String, map: Map<String, Any>?) {
        super.onUnlockDialogAction(action, map)
        Logger.d("Drama onUnlockDialogAction action: $action, map: $map")
        listener?.onPageAction(action, map)
    }

}
