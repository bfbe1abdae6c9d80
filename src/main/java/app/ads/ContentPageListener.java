/*
 * Callbacks for content page items: enter and leave must be implemented, while pause and resume
 * default to empty bodies.
 */
package app.ads;

import com.kwad.sdk.api.KsContentPage;

public interface ContentPageListener {
    void onPageEnter(KsContentPage.ContentItem item);

    void onPageLeave(KsContentPage.ContentItem item);

    default void onPagePause(KsContentPage.ContentItem item) {

    }

    default void onPageResume(KsContentPage.ContentItem item) {

    }
}
