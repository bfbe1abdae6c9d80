/*
 * Relays KsContentPage page lifecycle events to an optional ContentPageListener, logging each
 * event with its content item before forwarding it.
 */
package app.ads

import com.kwad.sdk.api.KsContentPage
import com.orhanobut.logger.Logger

/**
 * listener is a val, so unlike the drama adapters it is fixed at construction; passing null leaves
 * only the logging.
 */
class PagePlayListenerAdapter(val listener: ContentPageListener?) : KsContentPage.PageListener {

    override fun onPageEnter(contentItem: KsContentPage.ContentItem) {
        Logger.d("play page state enter: $contentItem")
        listener?.onPageEnter(contentItem)
    }

    override fun onPageLeave(contentItem: KsContentPage.ContentItem) {
        Logger.d("play page state leave: $contentItem")
        listener?.onPageLeave(contentItem)
    }

    override fun onPagePause(contentItem: KsContentPage.ContentItem) {
        Logger.d("play page state pause: $contentItem")
        listener?.onPagePause(contentItem)
    }

    override fun onPageResume(contentItem: KsContentPage.ContentItem) {
        Logger.d("play page state resume: $contentItem")
        listener?.onPageResume(contentItem)
    }
}
