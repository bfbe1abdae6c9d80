/*
 * Stand-in for the Kuaishou content SDK's tube page (an outside content service). Its tube
 * catalogue is read from tubes.json beside this file and paged on request. Its tube player is a
 * content page that shows a tube episode by episode (a tap goes to the next one): each episode
 * enters the page, asks the interact listener whether it is blocked, and then either plays or waits
 * for the reward the listener reports through the reward callback.
 */
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class KsTubeSdk {

    public static KsTubePage loadTubePage() {
        return new TubePage();
    }

    static final class TubePage implements KsTubePage {

        private final List<KSTubeChannelData> mCatalogue = new Gson().fromJson(new InputStreamReader(
                KsTubeSdk.class.getResourceAsStream("tubes.json"), StandardCharsets.UTF_8),
                new TypeToken<List<KSTubeChannelData>>() {}.getType());
        private final PlayerFragment mPlayer = new PlayerFragment();
        private boolean mDestroyed;

        @Override
        public void requestTube(int page, int count, KSTubeLoadListener listener) {
            if (mDestroyed) {
                listener.onError(-1, "tube page destroyed");
                return;
            }
            int from = (int) Math.min((long) Math.max(page - 1, 0) * count, mCatalogue.size());
            KSTubeResult result = new KSTubeResult();
            result.tubeList = new ArrayList<>(mCatalogue.subList(from, (int) Math.min((long) from + count, mCatalogue.size())));
            listener.onSuccess(result);
        }

        @Override
        public void destroy() {
            mDestroyed = true;
        }

        @Override
        public KsContentPage loadTubeContentPage(KSTubeChannelData channelData) {
            mPlayer.mChannel = channelData;
            mPlayer.mEpisode = Math.max(channelData.getWatchEpisodeNum(), 1);
            return new KsContentPage() {
                @Override
                public Fragment getFragment() {
                    return mPlayer;
                }

                @Override
                public void setPageListener(PageListener listener) {
                    mPlayer.mPageListener = listener;
                }

                @Override
                public void setVideoListener(VideoListener listener) {
                    mPlayer.mVideoListener = listener;
                }
            };
        }

        @Override
        public void playSelectPage(int episode) {
            mPlayer.show(episode);
        }

        @Override
        public void setPageListener(KsContentPage.PageListener listener) {
            mPlayer.mPageListener = listener;
        }

        @Override
        public void setVideoListener(KsContentPage.VideoListener listener) {
            mPlayer.mVideoListener = listener;
        }

        @Override
        public void setPageInteractListener(InteractListener listener) {
            mPlayer.mInteractListener = listener;
        }
    }

    public static final class PlayerFragment extends Fragment {

        KSTubeChannelData mChannel;
        KsContentPage.PageListener mPageListener;
        KsContentPage.VideoListener mVideoListener;
        KsTubePage.InteractListener mInteractListener;
        int mEpisode;
        private final Set<Integer> mRewarded = new HashSet<>();
        private KsContentPage.ContentItem mItem;
        private boolean mPlaying;
        private TextView mPage;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            mPage = new TextView(inflater.getContext());
            mPage.setBackgroundColor(Color.BLACK);
            mPage.setTextColor(Color.WHITE);
            mPage.setGravity(Gravity.CENTER);
            mPage.setOnClickListener(view -> show(Math.min(mEpisode + 1, mChannel.getTotalEpisodeCount())));
            return mPage;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            show(mEpisode);
        }

        /** Enters an episode's page; it plays unless the interact listener blocks it. */
        void show(int episode) {
            if (mPage == null || episode == mEpisode && mPlaying) {
                mEpisode = episode;
                return;
            }
            if (mItem != null) {
                mPageListener.onPageLeave(mItem);
            }
            mEpisode = episode;
            mPlaying = false;
            KsContentPage.ContentItem item = new KsContentPage.ContentItem();
            item.tubeData = new KsContentPage.TubeData();
            item.tubeData.tubeId = mChannel.getTubeId();
            item.tubeData.tubeName = mChannel.getTubeName();
            item.tubeData.totalEpisodeCount = mChannel.getTotalEpisodeCount();
            item.tubeData.finished = mChannel.isFinished();
            item.tubeData.episodeNumber = episode;
            mItem = item;
            mPage.setText(mChannel.getTubeName() + " 第" + episode + "集 未解锁");
            mPageListener.onPageEnter(item);
            if (!mRewarded.contains(episode) && mInteractListener.isNeedBlock(item)) {
                mInteractListener.showAdIfNeeded(requireActivity(), item, new KsTubePage.RewardCallback() {
                    @Override
                    public void onRewardArrived() {
                        mRewarded.add(episode);
                        if (mItem == item) {
                            play(item);
                        }
                    }

                    @Override
                    public void onRewardFail(int code) {
                    }
                });
                return;
            }
            play(item);
        }

        private void play(KsContentPage.ContentItem item) {
            mPlaying = true;
            mPage.setText(mChannel.getTubeName() + " 第" + item.tubeData.episodeNumber + "集");
            mVideoListener.onVideoPlayStart(item);
        }
    }
}
