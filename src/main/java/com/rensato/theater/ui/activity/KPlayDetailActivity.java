/*
 * Plays a drama through the KsTubePage content SDK and gates locked episodes behind reward ads.
 * initData reads the launch Episode and channel data, then init builds the tube page through
 * TubeFactory with this activity as its content-page, video-play and tube listener, and puts the
 * page's fragment into fl_container. Each page entered rebinds the bottom bar and fetches episode
 * unlock data into the EpisodeManager singleton and the episodes dialog, which isNeedBlock,
 * onEpisodeItemClick and showAdIfNeeded then query. For a blocked item, showAdIfNeeded shows the
 * unlock strip, whose click starts the ad chain in UnlockClickListener, RewardAdListener,
 * UnlockDialogListener and WatchMoreAdListener; those classes reach back through this activity's
 * public fields and methods.
 */
package com.rensato.theater.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.DramaPlayRecordTraceApi;
import com.rensato.com_res.http.api.UnlockedTraceApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.util.DramaSource;
import com.rensato.com_res.weight.layout.DramaBottomView;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.HttpCallbackProxy;
import com.rensato.theater.R;
import com.rensato.titlebar.TitleBar;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsTubePage;
import com.kwad.sdk.api.tube.KSTubeChannelData;

import app.ads.ContentPageListener;
import app.ads.TubeListener;
import app.ads.VideoPlayListener;

import app.dialog.ConfirmDialog;
import app.dialog.EpisodesDialog;
import app.dialog.UnlockSuccessDialog;

import com.chad.library.adapter4.BaseQuickAdapter;

import episodemodel.Episode;

import account.AppSetup;
import account.AppUpdateApi;

import network.http.HttpCallback;

import app.theater.binding.DramaDetailBinding;

import factory.TubeFactory;

import app.support.EpisodeManager;

import util.DensityUtil2;

/**
 * Registered under the router path that callers use to open this screen; the launch extras supply
 * the "Episode" and "KEY_PARAM" values read in initData.
 */
@Route(path = "/theater/k_detail_activity")
public class KPlayDetailActivity extends BaseBindingActivity<DramaDetailBinding> implements ContentPageListener, VideoPlayListener, TubeListener {
    public FrameLayout contentContainer;
    public DramaBottomView bottomView;
    /**
     * Unlock strip laid over the player: showAdIfNeeded shows it, while page entry, its own click
     * and the ad listeners hide it, and while it is visible blockView consumes touches.
     */
    public ShapeRelativeLayout unlockLayout;
    public TextView unlockTipView;
    /**
     * Builder of the episodes dialog; it receives each Episode built in loadEpisodeInfo and is
     * opened from the bottom bar's next control.
     */
    public EpisodesDialog.EpisodesDialogBuilder episodeAdapter;
    /**
     * Created in init and destroyed in onDestroy; the ad listeners use it to jump to the unlocked
     * episode.
     */
    public KsTubePage tubePage;
    public KsContentPage contentPage;
    public KSTubeChannelData channelData;
    /**
     * Working counts, reloaded from bottomView before each change so they start from what the bar
     * shows for the current page.
     */
    public int likesNum;
    public int favoritesNum;
    /**
     * Success dialog built by RewardAdListener.onRewards; while it is showing, showAdIfNeeded
     * keeps the unlock strip hidden and RewardAdListener.onClosed leaves the reward to the
     * dialog's close handler.
     */
    public UnlockSuccessDialog.Builder unlockDialog;
    public ConfirmDialog.ConfirmDialogBuilder favoritesCancelDialog;
    /**
     * Episode passed in at launch; loadEpisodeInfo falls back to it when the episode request
     * fails.
     */
    public Episode episode;

    @Override
    public DramaDetailBinding createBinding(@NonNull LayoutInflater inflater) {
        return DramaDetailBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        episode = (Episode) getSerializable("Episode");
        channelData = (KSTubeChannelData) getSerializable("KEY_PARAM");
        // The launch episode counts as unlocked when its allowed count reaches the channel's watch
        // episode number, and as free when its free count reaches it too: allowWatchNum 10,
        // freeNum 5 and watch episode 8 give isUnlocked true and isFreed false.
        if (episode != null && episode.allowWatchNum >= channelData.getWatchEpisodeNum()) {
            episode.isFreed = episode.freeNum >= channelData.getWatchEpisodeNum();
            episode.isUnlocked = true;
        }
        // init runs after channelData is read because the content page is loaded from it.
        init();
    }

    @Override
    public void initView() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        contentContainer = getBinding().flContainer;
        bottomView = getBinding().bottomContainer;
        unlockTipView = getBinding().unlockEpisodes;
        unlockLayout = getBinding().unlockEpisodesRl;

        getBinding().titleBar.getLeftIcon().setTint(ContextCompat.getColor(getContext(), R.color.theater_white));
        // Consumes touches on blockView only while the unlock strip is visible; otherwise it
        // returns false and the touch is not consumed.
        getBinding().blockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return unlockLayout.getVisibility() == View.VISIBLE;
            }
        });
        episodeAdapter = new EpisodesDialog.EpisodesDialogBuilder(this);
        // Item taps in the episodes dialog go to onEpisodeItemClick.
        episodeAdapter.setOnEpisodeItemClickListener((adapter, itemView, position) -> KPlayDetailActivity.this.onEpisodeItemClick(adapter, itemView, position));
    }

    /**
     * Plays a tapped episode only if EpisodeManager reports it unlocked; otherwise it plays the
     * first locked episode instead, so with episode 6 the first locked one, tapping 9 plays 6. A
     * null item is ignored.
     */
    private void onEpisodeItemClick(BaseQuickAdapter adapter, View itemView, int position) {
        Episode item = (Episode) adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (EpisodeManager.getInstance().isEpisodeUnlocked(item.currentIndex)) {
            if (tubePage != null) {
                tubePage.playSelectPage(item.currentIndex);
            }
        } else {
            Episode episode = EpisodeManager.getInstance().getFirstLockedEpisode();
            if (tubePage != null) {
                tubePage.playSelectPage(episode.currentIndex);
            }
        }
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        // Black, transparent status bar with light icons, with the title bar used for its top
        // padding.
        return super.createStatusBarConfig()
                .statusBarColor(R.color.theater_black)
                .titleBar(getBinding().titleBar)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true, 0.2f);
    }


    /**
     * Builds the tube page with this activity as all three listeners, loads the content page for
     * channelData and swaps its fragment into fl_container; commitAllowingStateLoss lets the
     * commit go through even after the activity state has been saved.
     */
    public final void init() {
        tubePage = TubeFactory.getInstance().createTubePage(this, this, this);
        contentPage = tubePage.loadTubeContentPage(channelData);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, contentPage.getFragment())
                .commitAllowingStateLoss();
    }

    /**
     * Blocks an item only when it has tube data and EpisodeManager does not report its episode
     * number unlocked; a null item or null tube data returns false.
     */
    @Override
    public boolean isNeedBlock(KsContentPage.ContentItem contentChannelData) {
        boolean unlocking = false;
        if (contentChannelData != null && contentChannelData.tubeData != null) {
            int index = contentChannelData.tubeData.getEpisodeNumber();
            unlocking = !EpisodeManager.getInstance().isEpisodeUnlocked(index);
        }
        return unlocking;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    /**
     * The episodes dialog is dismissed before super.onDestroy, while the activity still owns its
     * window; the tube page is destroyed after.
     */
    @Override
    public void onDestroy() {
        if (episodeAdapter != null && episodeAdapter.isShowing()) {
            episodeAdapter.dismiss();
        }
        super.onDestroy();
        if (tubePage != null) {
            tubePage.destroy();
        }
    }

    /**
     * Opens the episodes dialog whenever the bottom bar's next control fires; the view and focus
     * arguments are not read.
     */
    private void onBottomViewFocusChange(View v, boolean hasFocus) {
        if (episodeAdapter != null) {
            episodeAdapter.show();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only logs; the new intent's extras are not read here, so the page and episode shown stay
        // the same.
        log("onNewIntent");
    }

    /**
     * Rebinds the bottom bar first, then fetches unlock data for the entered episode; updateStatus
     * is 1 while the tube is not finished and 0 once it is.
     */
    @Override
    public void onPageEnter(KsContentPage.ContentItem contentChannelData) {
        bindBottomView(contentChannelData);
        if (null != contentChannelData && null != contentChannelData.tubeData) {
            String dramaId = String.valueOf(contentChannelData.tubeData.getTubeId());
            String title = contentChannelData.tubeData.getTubeName();
            int total = contentChannelData.tubeData.getTotalEpisodeCount();
            int episodeNumber = contentChannelData.tubeData.getEpisodeNumber();
            int updateStatus = !contentChannelData.tubeData.isFinished() ? 1 : 0;
            loadEpisodeInfo(dramaId, episodeNumber, total, title, updateStatus);
        }
    }

    /**
     * The cancel-favorite dialog belongs to the page that built it, so leaving the page dismisses
     * it before its confirm can act on that page's dramaId.
     */
    @Override
    public void onPageLeave(KsContentPage.ContentItem contentChannelData) {
        if (favoritesCancelDialog != null && favoritesCancelDialog.isShowing()) {
            favoritesCancelDialog.dismiss();
        }
    }

    @Override
    public void onVideoPlayStart(KsContentPage.ContentItem contentChannelData) {
        // Items without tube data are not reported.
        if (contentChannelData == null || contentChannelData.tubeData == null) {
            return;
        }
        String tubeId = String.valueOf(contentChannelData.tubeData.getTubeId());
        reportPlayRecord(tubeId, contentChannelData.tubeData.getEpisodeNumber());
    }

    /**
     * Sends one play record per play start with the tube id, episode number, current token and KS
     * source; the response goes to a plain HttpCallbackProxy on this activity.
     */
    public final void reportPlayRecord(String dramaId, int watchedIndex) {
        EasyHttp.post(this)
                .api(new DramaPlayRecordTraceApi()
                        .setTubeId(dramaId)
                        .setEpisodeNumber(watchedIndex)
                        .setToken(AppUpdateApi.getToken())
                        .setSource(DramaSource.KS.getSource()))
                .request(new HttpCallbackProxy<>(this));
    }

    /**
     * Shows the unlock strip unless the success dialog is open, labels it with the next locked
     * batch and binds a new UnlockClickListener holding this item and reward callback. With first
     * locked episode 6 and unlockNumber 3, the text is formatted with 6 and 8.
     */
    @Override
    public void showAdIfNeeded(Activity activity, KsContentPage.ContentItem contentChannelData, KsTubePage.RewardCallback rewardCallback) {
        if (unlockDialog != null && unlockDialog.isShowing()) {
            unlockLayout.setVisibility(View.GONE);
        } else {
            unlockLayout.setVisibility(View.VISIBLE);
        }
        Episode lockedIndex = EpisodeManager.getInstance().getFirstLockedEpisode();
        unlockTipView.setText(String.format(getString(com.rensato.com_res.R.string.watch_ads_to_unlock_episodes),
                lockedIndex.currentIndex, lockedIndex.currentIndex + lockedIndex.unlockNumber - 1));
        unlockLayout.setOnClickListener(new UnlockClickListener(KPlayDetailActivity.this, contentChannelData, lockedIndex, rewardCallback));
    }

    public void bindBottomView(KsContentPage.ContentItem contentChannelData) {
        // Each page entry resets the bar to next mode, hides any unlock strip left from a previous
        // page and refreshes an open episodes dialog before binding this page's data.
        bottomView.setNextMode(true).setVisibility(View.VISIBLE);
        unlockLayout.setVisibility(View.GONE);
        if (episodeAdapter != null && episodeAdapter.isShowing()) {
            episodeAdapter.refresh();
        }

        if (null != contentChannelData && null != contentChannelData.tubeData) {
            int episodeNumber = contentChannelData.tubeData.getEpisodeNumber();
            int total = contentChannelData.tubeData.getTotalEpisodeCount();
            String title = contentChannelData.tubeData.getTubeName();
            String dramaId = String.valueOf(contentChannelData.tubeData.getTubeId());
            bottomView.bind(dramaId, title, episodeNumber, total, DramaSource.KS.getSource());
            // The listeners below capture this page's dramaId and episodeNumber, so later taps act
            // on the page they were bound for.
            bottomView.setNextClickListener((v, hasFocus) -> KPlayDetailActivity.this.onBottomViewFocusChange(v, hasFocus));
            bottomView.setActionListener(new DramaBottomView.ActionListener() {
                @Override
                public void onLike(boolean selected) {
                    // Starts from the count the bar shows and moves it by one either way: with 41
                    // shown, a new like gives 42 and an unlike gives 40.
                    likesNum = bottomView.getLikesNum();
                    if (!selected) {
                        likesNum--;
                    } else {
                        likesNum++;
                    }
                    bottomView.setLikesNum(likesNum);
                    updateLike(selected, dramaId, episodeNumber);
                }

                // Runs only from the dialog's confirm button: dismisses the dialog, drops the
                // count by one, clears the selected state and sends the removal.
                private void onCancelFavorite(String dramaId, BaseDialog dialog, View view) {
                    dialog.dismiss();
                    favoritesNum--;
                    bottomView.setFavoriteSelected(false).setFavoritesNum(favoritesNum);
                    updateFavorite(false, dramaId);
                }

                @Override
                public void onFavorite(boolean selected) {
                    favoritesNum = bottomView.getFavoritesNum();
                    // Removing a favorite needs confirmation, and the count only drops in
                    // onCancelFavorite. The dialog is built for this page, so its confirm handler
                    // acts on this page's dramaId.
                    if (!selected) {
                            favoritesCancelDialog = new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                                    .setWidth(DensityUtil2.dp2px(272f))
                                    .setCancelable(true)
                                    .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm, (dialog, view) -> onCancelFavorite(dramaId, dialog, view))
                                    .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm_think_again, (dialog, view) -> onThinkAgain(dialog, view));
                        favoritesCancelDialog.show();
                        return;
                    }

                    // Adding a favorite needs no confirmation: the bar shows the new count at once
                    // and the request follows.
                    favoritesNum++;
                    bottomView.setFavoriteSelected(true).setFavoritesNum(favoritesNum);
                    updateFavorite(true, dramaId);
                }

                public void onThinkAgain(BaseDialog dialog, View view) {
                    dialog.dismiss();
                }

                @Override
                public void onShare(View view) {
                }
            });
            // Pins the bar to the bottom of its FrameLayout parent.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomView.getLayoutParams();
            params.gravity = Gravity.BOTTOM;
            bottomView.setLayoutParams(params);
        }
    }

    /**
     * Sends 1 to add and 0 to remove; the bar was changed before this call and neither callback
     * touches it.
     */
    public final void updateFavorite(boolean isFavorite, String dramaId) {
        AppSetup.favorite(this, dramaId, DramaSource.KS.getSource(), isFavorite ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Sends this episode's like state as 1 or 0; the outcome is only logged.
     */
    public final void updateLike(boolean isLike, String dramaId, int episodeNumber) {
        AppSetup.like(this, dramaId, DramaSource.KS.getSource(), episodeNumber, isLike ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean s) {
                log("like success： " + s);
            }

            @Override
            public void onFail(Exception e) {
                log("like fail： " + e);
            }
        });
    }

    //更新当前解锁的剧集
    public final void reportUnlock(String dramaId, int watchedIndex, int totalCount, String title, int updateStatus) {
        // Posts the unlock trace, then reloads episode info whether the post succeeds or fails, so
        // episode info is refreshed either way.
        EasyHttp.post(this)
                .api(new UnlockedTraceApi()
                        .setDramaId(dramaId)
                        .setToken(AppUpdateApi.getToken())
                        .setSource(DramaSource.KS.getSource()))
                .request(new HttpCallbackProxy<HttpData<Object>>(this) {

                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        loadEpisodeInfo(dramaId, watchedIndex, totalCount, title, updateStatus);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        loadEpisodeInfo(dramaId, watchedIndex, totalCount, title, updateStatus);
                    }
                });
    }

    /**
     * Fetches unlock data for one episode and builds a fresh Episode from it, taking dramaId and
     * title from the page when the response leaves them empty and total from the page when it is
     * zero or less; currentIndex is always the page's index.
     */
    public final void loadEpisodeInfo(String dramaId, int watchedIndex, int totalCount, String title, int updateStatus) {
        AppSetup.requestEpisode(this, dramaId, watchedIndex, DramaSource.KS.getSource(), new HttpCallback<Episode>() {
            @Override
            public void onSuccess(Episode data) {
                Episode temp = new Episode();
                temp.dramaId = !TextUtils.isEmpty(data.dramaId) ? data.dramaId : dramaId;
                temp.currentIndex = watchedIndex;
                temp.total = data.total > 0 ? data.total : totalCount;
                temp.title = !TextUtils.isEmpty(data.title) ? data.title : title;
                temp.freeNum = data.freeNum;
                temp.unlockNumber = data.unlockNumber;
                temp.updateStatus = updateStatus;
                temp.allowWatchNum = data.allowWatchNum;
                // The unlock check uses the episode on show and the fetched free count.
                if (temp.allowWatchNum >= watchedIndex) {
                    // With allowWatchNum 8, freeNum 5 and watchedIndex 6, the episode is unlocked
                    // but not free; with watchedIndex 9 this block is skipped.
                    temp.isFreed = temp.freeNum >= watchedIndex;
                    temp.isUnlocked = true;
                }
                // Loads the episode into the singleton that isNeedBlock, onEpisodeItemClick and
                // showAdIfNeeded read, then the dialog gets the data and selects the current
                // episode.
                EpisodeManager.getInstance().loadEpisodes(temp);
                episodeAdapter.setEpisodeData(temp);
                episodeAdapter.setSelectedEpisode(temp.currentIndex);
            }

            @Override
            public void onFail(Exception exception) {
                // On failure the launch Episode is reused: page values overwrite its fields while
                // its unlock counts and flags stay as they were; without a launch Episode nothing
                // is updated.
                if (episode == null) {
                    return;
                }
                episode.total = totalCount;
                episode.title = title;
                episode.dramaId = dramaId;
                episode.currentIndex = watchedIndex;
                episode.updateStatus = updateStatus;
                EpisodeManager.getInstance().loadEpisodes(episode);
                episodeAdapter.setEpisodeData(episode);
                episodeAdapter.setSelectedEpisode(episode.currentIndex);
            }
        }

        );

    }
}
