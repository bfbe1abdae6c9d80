/*
 * Relays KsContentPage video playback events to an optional VideoPlayListener. Each event is
 * logged with its content item, then passed on unchanged, so the listener sees the same sequence
 * the SDK reports.
 */
package app.ads

import com.kwad.sdk.api.KsContentPage
import com.orhanobut.logger.Logger

/**
 * listener is fixed at construction; when it is null, the adapter still logs every playback event.
 */
class VideoPlayListenerAdapter(val listener: VideoPlayListener?) : KsContentPage.VideoListener {
    override fun onVideoPlayCompleted(contentItem: KsContentPage.ContentItem) {
        Logger.d("video play completed: $contentItem")
        listener?.onVideoPlayCompleted(contentItem)
    }

    /**
     * what and extra are the two integer values the SDK supplies with the error; they are logged
     * and forwarded without interpretation.
     */
    override fun onVideoPlayError(
        contentItem: KsContentPage.ContentItem, what: Int, extra: Int
    ) {
        Logger.d("video play error: $contentItem ,what: $what , extra: $extra")
        listener?.onVideoPlayError(contentItem, what, extra)
    }

    override fun onVideoPlayPaused(contentItem: KsContentPage.ContentItem) {
        Logger.d("video play pause: $contentItem")
        listener?.onVideoPlayPaused(contentItem)
    }

    override fun onVideoPlayResume(contentItem: KsContentPage.ContentItem) {
        Logger.d("video play resume: $contentItem")
        listener?.onVideoPlayResume(contentItem)
    }

    override fun onVideoPlayStart(contentItem: KsContentPage.ContentItem) {
        Logger.d("video play start: $contentItem")
        listener?.onVideoPlayStart(contentItem)
    }
}
