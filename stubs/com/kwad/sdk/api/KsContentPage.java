/* Stand-in for the Kuaishou content SDK's content page (an outside content service). */
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

public interface KsContentPage {

    Fragment getFragment();

    void setPageListener(PageListener listener);

    void setVideoListener(VideoListener listener);

    interface PageListener {

        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    interface VideoListener {

        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    /** One episode of a tube (drama) on the page. */
    class ContentItem {

        public TubeData tubeData;
    }

    /** The tube an episode belongs to, and the episode's number. */
    class TubeData {

        long tubeId;
        String tubeName;
        int totalEpisodeCount;
        int episodeNumber;
        boolean finished;

        public long getTubeId() {
            return tubeId;
        }

        public String getTubeName() {
            return tubeName;
        }

        public int getTotalEpisodeCount() {
            return totalEpisodeCount;
        }

        public int getEpisodeNumber() {
            return episodeNumber;
        }

        public boolean isFinished() {
            return finished;
        }
    }
}
