/*
 * Adapts the SDK's draw-feed callbacks to the app's PlaybackListener. Every override except
 * createCustomView calls the superclass first, logs the event, and then passes its arguments
 * unchanged to one listener method. createCustomView instead lets the listener supply the player
 * view. The listener is read on each callback, so with a null listener each event is only logged
 * and the view comes from the superclass.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener
import com.orhanobut.logger.Logger

class DjxDrawListener(
    var listener: PlaybackListener?
) : IDJXDrawListener(){

    /**
     * Both container and map may be null, and they reach either branch unchanged.
     */
    override fun createCustomView(container: ViewGroup?, map: MutableMap<String, Any>?): View {
        Logger.d("Draw createCustomView: container: $container ,map: $map")
        return if (listener !=null) {
            listener!!.createPlayerView(container, map)
        } else {
            super.createCustomView(container, map)
        }
    }

    /**
     * The channel index is passed on as an Int with no range check.
     */
    override fun onChannelTabChange(channel: Int) {
        super.onChannelTabChange(channel)

        Logger.d("Draw onChannelTabChange: channel: $channel")
        listener?.onPlayVolume(channel)
    }

    override fun onDJXClose() {
        super.onDJXClose()

        Logger.d("Draw onDJXClose: ")
        listener?.onPlayStop()
    }

    override fun onDJXPageChange(position: Int, map: Map<String, Any>) {
        super.onDJXPageChange(position, map)

        Logger.d("Draw onDJXPageChange: position: $position ,map: $map")
        listener?.onPlayQuality(position, map)
    }

    override fun onDJXRefreshFinish() {
        super.onDJXRefreshFinish()

        Logger.d("Draw onDJXRefreshFinish")
        listener?.onPlayEnd()
    }

    override fun onDJXReportResult(isSucceed: Boolean, map: Map<String, Any>) {
        super.onDJXReportResult(isSucceed, map)
        Logger.d("Draw onDJXReportResult: isSucceed$isSucceed ,map: $map")
        listener?.onPlayMuteChange(isSucceed, map)
    }

    /**
     * Unlike most callbacks here the map is nullable, so onPlayError may receive null.
     */
    override fun onDJXRequestFail(code: Int, msg: String, map: Map<String, Any>?) {
        super.onDJXRequestFail(code, msg, map)

        Logger.d("Draw onDJXRequestFail code: $code ,msg: $msg ,map: $map")
        listener?.onPlayError(code, msg, map)
    }

    override fun onDJXRequestStart(map: Map<String, Any>?) {
        super.onDJXRequestStart(map)

        Logger.d("Draw onDJXRequestStart: $map")
        listener?.onPlayResume(map)
    }

    /**
     * The log line leaves out the list, and the listener receives the same list, which may be
     * empty.
     */
    override fun onDJXRequestSuccess(list: List<Map<String, Any>>) {
        super.onDJXRequestSuccess(list)

        Logger.d("Draw onDJXRequestSuccess: ")
        listener?.onPlayListLoaded(list)
    }

    /**
     * Position and time are passed on as received, with no conversion of the time value.
     */
    override fun onDJXSeekTo(position: Int, time: Long) {
        super.onDJXSeekTo(position, time)

        Logger.d("Draw onDJXSeekTo: position: $position ,time: $time")
        listener?.onPlayProgress(position, time)
    }

    override fun onDJXVideoCompletion(map: Map<String, Any>) {
        super.onDJXVideoCompletion(map)

        Logger.d("Draw onDJXVideoCompletion: $map")
        listener?.onPlayStart(map)
    }

    override fun onDJXVideoContinue(map: Map<String, Any>) {
        super.onDJXVideoContinue(map)

        Logger.d("Draw onDJXVideoContinue: $map")
        listener?.onPlayPause(map)
    }

    override fun onDJXVideoOver(map: Map<String, Any>) {
        super.onDJXVideoOver(map)

        Logger.d("Draw onDJXVideoOver: $map")
        listener?.onPlaySeek(map)
    }

    override fun onDJXVideoPause(map: Map<String, Any>) {
        super.onDJXVideoPause(map)

        Logger.d("Draw onDJXVideoPause: $map")
        listener?.onPlayPrepare(map)
    }

    override fun onDJXVideoPlay(map: Map<String, Any>) {
        super.onDJXVideoPlay(map)

        Logger.d("Draw onDJXVideoPlay: $map")
        listener?.onPlayRetry(map)
    }

    /**
     * This is the only callback here that writes no log line, and the current value goes straight
     * to onPlayBuffer.
     */
    override fun onDurationChange(current: Long) {
        super.onDurationChange(current)

        listener?.onPlayBuffer(current)
    }
}
