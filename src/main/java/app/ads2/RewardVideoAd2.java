/*
 * Loads a reward video through one shared LXRewardVideo and shows it as soon as it has loaded,
 * passing the SDK's events on to a RewardVideoListener. Each load destroys the previous video
 * first, so rewardVideo holds the latest request, and getEcpm reads its price or returns 0 when
 * there is none. Load failures and playback errors both reach the listener's single onFailed,
 * while exposure, click and close go to default methods that do nothing unless overridden; video
 * completion is not passed on. The primary and secondary methods differ only in the position ID
 * they hand to loadRewardVideo.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.rewardvideo.LXRewardVideo;
import com.lx.sdk.ads.rewardvideo.LXRewardVideoEventListener;

public class RewardVideoAd2 {
    /**
     * Created lazily by getInstance with double-checked locking; volatile lets other threads see
     * the fully built instance.
     */
    public volatile static RewardVideoAd2 instance;

    public static RewardVideoAd2 getInstance() {
        if (instance == null) {
            synchronized (RewardVideoAd2.class) {
                if (instance == null) {
                    instance = new RewardVideoAd2();
                }
            }
        }
        return instance;
    }

    /**
     * The video from the latest load; replaced on each load and read by the loaded callback to
     * show the ad.
     */
    public LXRewardVideo rewardVideo;

    /**
     * 获取广告竞价ecpm
     */
    public int getEcpm() {
        // Returns 0 when no video has been created yet.
        return rewardVideo != null ? rewardVideo.getECPM() : 0;
    }

    /**
     * 加载激励视频广告，加载完成后直接展示
     *
     * @param activity     Activity
     * @param mPosId       广告ID
     * @param videoListener 广告加载监听
     */
    public final void loadRewardVideo(Activity activity, String mPosId, @NonNull RewardVideoListener videoListener) {
        // The previous video is destroyed before it is replaced, so it is released rather than
        // just dropped.
        if (rewardVideo != null) {
            rewardVideo.destroy();
            rewardVideo = null;
        }

        rewardVideo = new LXRewardVideo(activity, mPosId, new LXRewardVideoEventListener() {

            @Override
            public void onADLoaded() {
                // The callback reads the field, not a local, so if the field is null at this point
                // the caller gets onFailed with code 0 instead of a show.
                if (rewardVideo == null) {
                    videoListener.onFailed(new LXError() {
                        @Override
                        public int getErrorCode() {
                            return 0;
                        }

                        @Override
                        public String getErrorMsg() {
                            return "null";
                        }
                    });
                } else {
                    // The ad is shown right after it loads, so a caller cannot load ahead and show
                    // later.
                    rewardVideo.showAD();
                }
            }

            @Override
            public void onADFailed(LXError error) {
                videoListener.onFailed(error);
            }

            @Override
            public void onADExposed() {
                videoListener.onADExposed();
            }

            @Override
            public void onADClicked() {
                videoListener.onADClicked();
            }

            @Override
            public void onADClosed() {
                videoListener.onClosed();
            }

            // Completion is ignored; the reward reaches the caller only through onRewards.
            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onRewards() {
                videoListener.onRewards();
            }

            // Playback errors use the same onFailed as load failures, so the listener cannot tell
            // them apart by method.
            @Override
            public void onADError(LXError error) {
                videoListener.onFailed(error);
            }
        });
        // Only sends the request; showAD above runs once the SDK calls onADLoaded.
        rewardVideo.loadAD();
    }

    /**
     * 主广告位加载激励视频
     *
     * @param activity     Activity
     * @param videoListener 广告加载监听
     */
    public void loadPrimaryRewardVideo(Activity activity, @NonNull RewardVideoListener videoListener) {
        loadRewardVideo(activity, "YOUR_REWARD_VIDEO_POS_ID_PRIMARY", videoListener);
    }

    /**
     * 从广告位加载激励视频
     *
     * @param activity     Activity
     * @param videoListener 广告加载监听
     */
    public void loadSecondaryRewardVideo(Activity activity, @NonNull RewardVideoListener videoListener) {
        loadRewardVideo(activity, "YOUR_REWARD_VIDEO_POS_ID_SECONDARY", videoListener);
    }

    /**
     * 激励视频广告监听
     */
    public interface RewardVideoListener {
        /**
         * 广告加载失败
         */
        void onFailed(LXError error);

        /**
         * 广告曝光
         */
        default void onADExposed() {
        }

        /**
         * 广告点击
         */
        default void onADClicked() {
        }

        /**
         * 广告关闭
         */
        default void onClosed() {
        }

        /**
         * 视频广告奖励
         */
        void onRewards();
    }
}
