package app.ads;

import com.kwad.sdk.api.KsContentPage;

/**
 * Each callback receives the Kuaishou content item the page event refers to.
 */
public interface ContentPageListener {
    void onPageEnter(KsContentPage.ContentItem item);

    void onPageLeave(KsContentPage.ContentItem item);

    void onPagePause(KsContentPage.ContentItem item);

    void onPageResume(KsContentPage.ContentItem item);
}
