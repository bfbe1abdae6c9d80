/*
 * Stand-in for the ByteDance short-drama SDK (an outside content service). Its catalogue is read
 * from dramas.json beside this file; its draw feed is a fragment that shows one drama episode at a
 * time with the listener's overlay view, and reports request, page change and play as the real
 * player would. A tap on the page swipes to the next drama. Its drama-detail player shows one drama
 * episode by episode (a tap goes to the next one); an episode past the free and unlocked ones runs
 * the unlock listener's flow (start, confirm, the app's own ad, reward) before it plays.
 */
package com.bytedance.sdk.djx;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDrawParams;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DJXSdk {

    private static List<DJXDrama> sCatalogue;

    /** Called back once the SDK has started. */
    public interface StartListener {

        void onStartComplete(boolean success, String message);
    }

    public static boolean isStartSuccess() {
        return sCatalogue != null;
    }

    public static void start(StartListener listener) {
        sCatalogue = new Gson().fromJson(new InputStreamReader(DJXSdk.class.getResourceAsStream("dramas.json"),
                StandardCharsets.UTF_8), new TypeToken<List<DJXDrama>>() {}.getType());
        listener.onStartComplete(true, "");
    }

    public static IDJXWidgetFactory factory() {
        return new IDJXWidgetFactory() {
            @Override
            public IDJXWidget createDraw(DJXWidgetDrawParams params) {
                return new DrawWidget(params);
            }

            @Override
            public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
                return new DetailWidget(params);
            }
        };
    }

    public static IDJXService service() {
        return (page, count, order, callback) -> {
            if (!isStartSuccess()) {
                callback.onError(-1, "sdk not started");
                return;
            }
            int from = (int) Math.min((long) Math.max(page - 1, 0) * count, sCatalogue.size());
            callback.onSuccess(new ArrayList<>(sCatalogue.subList(from, (int) Math.min((long) from + count, sCatalogue.size()))),
                    new HashMap<>());
        };
    }

    static Map<String, Object> info(DJXDrama drama) {
        Map<String, Object> map = new HashMap<>();
        map.put("drama_id", drama.id);
        map.put("title", drama.title);
        map.put("index", drama.index);
        map.put("total", drama.total);
        map.put("status", drama.status);
        return map;
    }

    /** The draw feed: one drama at a time, starting at its first episode. */
    static final class DrawWidget implements IDJXWidget {

        private final DrawFragment mFragment = new DrawFragment();

        DrawWidget(DJXWidgetDrawParams params) {
            mFragment.mListener = params.listener != null ? params.listener : new IDJXDrawListener() {};
        }

        @Override
        public Fragment getFragment() {
            return mFragment;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            mFragment.mEpisode = Math.max(index, 1);
        }

        @Override
        public int getCurrentDramaIndex() {
            return mFragment.mPosition;
        }

        @Override
        public void destroy() {
            mFragment.mListener.onDJXClose();
        }
    }

    public static final class DrawFragment extends Fragment {

        IDJXDrawListener mListener;
        int mEpisode = 1;
        int mPosition;
        private FrameLayout mPage;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            mPage = new FrameLayout(inflater.getContext());
            mPage.setBackgroundColor(Color.BLACK);
            mPage.setOnClickListener(view -> show(mPosition + 1));
            return mPage;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            mListener.onDJXRequestStart(new HashMap<>());
            List<Map<String, Object>> feed = new ArrayList<>();
            for (DJXDrama drama : sCatalogue) {
                feed.add(info(drama));
            }
            mListener.onDJXRequestSuccess(feed);
            show(0);
        }

        /** Shows the drama at a feed position (wrapping round) and plays it. */
        void show(int position) {
            mPosition = position % sCatalogue.size();
            DJXDrama drama = sCatalogue.get(mPosition);
            drama.index = mEpisode;
            Map<String, Object> info = info(drama);
            mPage.removeAllViews();
            TextView video = new TextView(requireContext());
            video.setGravity(Gravity.CENTER);
            video.setTextColor(Color.WHITE);
            video.setText(drama.title + " 第" + drama.index + "集");
            mPage.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            View overlay = mListener.createCustomView(mPage, info);
            if (overlay != null) {
                mPage.addView(overlay);
            }
            mListener.onDJXPageChange(mPosition, info);
            mListener.onDJXVideoPlay(info);
        }
    }

    /** The drama-detail player: one drama, episode by episode. */
    static final class DetailWidget implements IDJXWidget {

        private final DetailFragment mFragment = new DetailFragment();

        DetailWidget(DJXWidgetDramaDetailParams params) {
            mFragment.mConfig = params.config;
            mFragment.mEpisode = Math.max(params.index, 1);
            mFragment.mUnlockedTo = params.config.freeSet;
            for (DJXDrama drama : sCatalogue) {
                if (drama.id == params.id) {
                    mFragment.mDrama = drama;
                }
            }
        }

        @Override
        public Fragment getFragment() {
            return mFragment;
        }

        @Override
        public void setCurrentDramaIndex(int index) {
            mFragment.show(index);
        }

        @Override
        public int getCurrentDramaIndex() {
            return mFragment.mEpisode;
        }

        @Override
        public void destroy() {
            mFragment.mConfig.listener.onDJXClose();
        }
    }

    public static final class DetailFragment extends Fragment {

        DJXDramaDetailConfig mConfig;
        DJXDrama mDrama;
        int mEpisode;
        /** Last episode that plays without an unlock. */
        int mUnlockedTo;
        private boolean mUnlocking;
        private boolean mPlaying;
        private FrameLayout mPage;

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
            mPage = new FrameLayout(inflater.getContext());
            mPage.setBackgroundColor(Color.BLACK);
            mPage.setOnClickListener(view -> show(Math.min(mEpisode + 1, mDrama.total)));
            return mPage;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
            if (mDrama == null) {
                mConfig.listener.onDJXRequestFail(-1, "drama not found", new HashMap<>());
                return;
            }
            show(mEpisode);
        }

        /** Shows an episode: plays it when free or unlocked, else runs the unlock flow. */
        void show(int episode) {
            if (mPage == null || mDrama == null || episode == mEpisode && mPlaying) {
                mEpisode = episode;
                return;
            }
            mEpisode = episode;
            mPlaying = false;
            mDrama.index = episode;
            mPage.removeAllViews();
            TextView video = new TextView(requireContext());
            video.setGravity(Gravity.CENTER);
            video.setTextColor(Color.WHITE);
            mPage.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (episode > mUnlockedTo) {
                video.setText(mDrama.title + " 第" + episode + "集 未解锁");
                if (!mUnlocking) {
                    mUnlocking = true;
                    unlock(episode);
                }
                return;
            }
            video.setText(mDrama.title + " 第" + episode + "集");
            Map<String, Object> info = info(mDrama);
            View overlay = mConfig.listener.createCustomView(mPage, info);
            if (overlay != null) {
                mPage.addView(overlay);
            }
            mPlaying = true;
            mConfig.listener.onDJXPageChange(episode, info);
            mConfig.listener.onDJXVideoPlay(info);
        }

        private void unlock(int episode) {
            IDJXDramaUnlockListener listener = mConfig.unlockListener;
            Map<String, Object> info = info(mDrama);
            listener.unlockFlowStart(mDrama, unlockInfo -> listener.showCustomAd(mDrama, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override
                public void onShow(String ecpm) {
                }

                @Override
                public void onRewardVerify(DJXRewardAdResult result) {
                    mUnlocking = false;
                    if (!result.verified) {
                        listener.unlockFlowEnd(mDrama, IDJXDramaUnlockListener.UnlockErrorStatus.END_ERROR_AD_FAILED, info);
                        return;
                    }
                    mUnlockedTo = Math.max(mUnlockedTo, episode + unlockInfo.lockSet - 1);
                    listener.unlockFlowEnd(mDrama, null, info);
                    show(mEpisode);
                }
            }), info);
        }
    }
}
