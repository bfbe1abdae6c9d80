/*
 * Hosts the drama SDK's detail widget for one drama and wires its playback, ad and unlock events
 * to the app's episode data and backend. initData reads the launch extras and registers on the
 * event bus. It builds the widget at once if the SDK has started, or later when a
 * DramaWidgetReadyEvent arrives; init keeps the widget from being built twice. Page changes to
 * unlocked episodes and traced unlocks both call fetchEpisodeInfo, which refreshes the shared
 * episode object, EpisodeManager and the episode list dialog. Play events post a play record, the
 * custom bottom view sends like and favorite requests, and the public fields are shared with the
 * unlock and reward-ad callback classes.
 */
package com.rensato.theater.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.dialog.ConfirmDialog;
import app.dialog.EpisodesDialog;
import app.dialog.UnlockSuccessDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.R;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.DramaPlayRecordTraceApi;
import com.rensato.com_res.http.api.UnlockedTraceApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.weight.layout.DramaBottomView;
import com.rensato.http.EasyHttp;
import com.rensato.http.listener.HttpCallbackProxy;
import com.rensato.titlebar.TitleBar;

import episodemodel.Episode;
import episodemodel.EpisodesEntity;

import account.AppSetup;
import account.AppUpdateApi;

import network.http.HttpCallback;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.rensato.com_res.util.DramaSource;

import java.util.List;
import java.util.Map;

import app.support.EpisodeManager;

import app.theater.binding.DramaDetailBinding;

import util.DensityUtil2;

import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import event.DramaWidgetReadyEvent;

@Route(path = "/theater/detail_activity")
public class DramaDetailActivity extends BaseBindingActivity<DramaDetailBinding> implements EventSubscriber {
    public FrameLayout contentContainer;
    public TextView unlockHintView;
    /**
     * Lock overlay: blockView consumes touches only while it is visible, and DramaUnlockListener
     * makes a tap on it confirm the ad unlock.
     */
    public ShapeRelativeLayout unlockMaskView;
    public String dramaId;
    /**
     * Playback position from the CURRENT extra, passed to the widget as its starting duration.
     */
    public int currentDuration;
    /**
     * Episode index the screen was opened with; the reward callbacks fall back to it when no
     * reward was earned.
     */
    public int episodeIndex;
    public int totalEpisodes;
    /**
     * 0 selects the SKIT_MIXED entry source; any other value selects DEFAULT.
     */
    public int enterFrom;
    /**
     * When true, the next page change to an unlocked episode opens the episode list dialog once
     * and clears the flag.
     */
    public boolean isPopup = false;
    /**
     * Taken from the FREE_SET extra, or from the Episode extra's freeNum, and passed to the
     * widget's unlock config.
     */
    public int freeSet = 6;
    public int lockSet = 3;
    /**
     * A single Episode instance, changed in place by fetchEpisodeInfo and read by
     * DramaUnlockListener for unlockNumber.
     */
    public Episode episode;
    /**
     * Set only after the widget fragment is committed, so init builds the widget at most once even
     * if both the SDK check and the ready event trigger it.
     */
    public boolean isWidgetInitialized = false;
    /**
     * The like and favorite counts are read back from the bottom view before each toggle and
     * written back moved by one.
     */
    public int likesNum;
    public int favoritesNum;
    public IDJXWidget dramaWidget;
    /**
     * Handed to the SDK in createDramaWidget together with MODE_SPECIFIC, so locked episodes go
     * through DramaUnlockListener.
     */
    public final IDJXDramaUnlockListener unlockListener = new DramaUnlockListener(this);

    /**
     * Widget event listener: most callbacks only log, while page change, play, video over and
     * createCustomView drive episode data, play records and the UI.
     */
    public final IDJXDramaListener dramaListener = new IDJXDramaListener() {
        @Override
        public void onDJXRequestSuccess(List<Map<String, Object>> list) {
            super.onDJXRequestSuccess(list);
            log("Drama onDJXRequestSuccess:");
            DramaDetailActivity.this.handleDramaList(list);
        }

        @Override
        public void onDJXRequestFail(int i, String s, @Nullable Map<String, Object> map) {
            super.onDJXRequestFail(i, s, map);
            log("Drama onDJXRequestFail code:" + i + " msg:" + s + " map:" + map);
        }

        // The map must carry index, total, status, title and drama_id; each value is cast and
        // unboxed directly.
        @Override
        public void onDJXPageChange(int type, Map<String, Object> map) {
            super.onDJXPageChange(type, map);
            log("Drama onDJXPageChange: position:" + type + " map:" + map.toString());
            // 获取 Map 中的数据
            int index = (Integer) map.get("index");
            int total = (Integer) map.get("total");
            int status = (Integer) map.get("status");
            String title = (String) map.get("title");
            long dramaId = (long) map.get("drama_id");
            // 检查是否解锁了该集
            if (EpisodeManager.getInstance().isEpisodeUnlocked(index)) {
                // Only episodes EpisodeManager reports as unlocked reload episode data; a pending
                // isPopup request shows the episode list here.
                DramaDetailActivity.loadEpisode(DramaDetailActivity.this, String.valueOf(dramaId), index, total, title, status);
                if (isPopup) {
                    episodeListDialog.show();
                    isPopup = false;
                }
            }
        }

        @Override
        public void onDJXVideoPause(Map<String, Object> map) {
            super.onDJXVideoPause(map);
            log("Drama onDJXVideoPause:" + map.toString());
        }

        @Override
        public void onDJXVideoContinue(Map<String, Object> map) {
            super.onDJXVideoContinue(map);
            log("Drama onDJXVideoContinue:" + map.toString());
        }

        @Override
        public void onDJXVideoPlay(Map<String, Object> map) {
            super.onDJXVideoPlay(map);
            log("Drama onDJXVideoPlay:" + map.toString());
            // A video that starts playing is accessible, so the lock overlay is hidden.
            unlockMaskView.setVisibility(View.GONE);
            EpisodesEntity playEvent = new EpisodesEntity();
            // With an empty map, playEvent keeps the values from EpisodesEntity's constructor, and
            // the play record is posted with those.
            if (!map.isEmpty()) {
                // 获取 Map 中的数据
                int index = (Integer) map.get("index");
                int total = (Integer) map.get("total");
                String title = (String) map.get("title");
                int status = (Integer) map.get("status");
                String dramaId = String.valueOf(((long) map.get("drama_id")));
                playEvent.title = title;
                playEvent.dramaId = dramaId;
                playEvent.currentIndex = index;
                playEvent.total = total;
                playEvent.updateStatus = status;
            }
            DramaDetailActivity.recordPlay(DramaDetailActivity.this, playEvent.dramaId, playEvent.currentIndex);
        }

        @Override
        public void onDJXVideoCompletion(Map<String, Object> map) {
            super.onDJXVideoCompletion(map);
            log("Drama onDJXVideoCompletion:" + map.toString());
        }

        @Override
        public void onDJXVideoOver(Map<String, Object> map) {
            super.onDJXVideoOver(map);
            log("Drama onDJXVideoOver:" + map.toString());
            // A pending cancel-favorite confirmation is closed when the video ends.
            if (cancelFavoritesDialog != null && cancelFavoritesDialog.isShowing()) {
                cancelFavoritesDialog.dismiss();
            }
        }

        @Override
        public void onDJXSeekTo(int i, long l) {
            super.onDJXSeekTo(i, l);
            log("Drama onDJXSeekTo: position:" + i + " time:" + l);
        }

        @Override
        public View createCustomView(ViewGroup viewGroup, @Nullable Map<String, Object> map) {
            log("Drama createCustomView: " + map);
            // A new bottom view is built for each custom view request, so any open episode list
            // dialog is dismissed first.
            if (episodeListDialog != null && episodeListDialog.isShowing()) {
                episodeListDialog.dismiss();
            }
            DramaBottomView bottomView = new DramaBottomView(viewGroup.getContext());
            int index;
            // With a null or empty map, the bottom view is returned unbound and without listeners.
            if (map != null && !map.isEmpty()) {
                index = (int) map.get("index");
                int total = (int) map.get("total");
                String title = (String) map.get("title");
                String dramaId = String.valueOf(((long) map.get("drama_id")));
                bottomView
                        .bind(dramaId, title, index, total, DramaSource.CSJ.getSource())
                        .setNextMode(true);
                // The next button reopens the episode list dialog.
                bottomView.setNextClickListener(this::onEpisodeListDismiss);
                bottomView.setActionListener(new DramaBottomView.ActionListener() {
                    @Override
                    public void onFavorite(boolean isChecked) {
                        favoritesNum = bottomView.getFavoritesNum();
                        // Removing a favorite needs confirmation, and the count and request change
                        // only in cancelFavorite. Adding applies at once, e.g. a count of 12
                        // becomes 13 and a request with 1 is sent.
                        if (!isChecked) {
                                cancelFavoritesDialog = new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                                        .setWidth(DensityUtil2.dp2px(272.0f))
                                        .setCancelable(true)
                                        .setOnClickListener(R.id.cancel_favorites_confirm, (dialog1, v) -> cancelFavorite(bottomView, dramaId, dialog1, v))
                                        .setOnClickListener(R.id.cancel_favorites_confirm_think_again, (dialog12, v) -> dismissDialog(dialog12, v));
                            cancelFavoritesDialog.show();
                        } else {
                            favoritesNum++;
                            bottomView.setFavoriteSelected(true).setFavoritesNum(favoritesNum);
                            DramaDetailActivity.updateFavorite(DramaDetailActivity.this, true, dramaId);
                        }
                    }

                    private void cancelFavorite(DramaBottomView bottomView, String dramaId, BaseDialog dialog1, View v) {
                        dialog1.dismiss();
                        // Runs on confirm: the count goes down by one, e.g. 13 to 12, and the
                        // favorite request is sent with 0.
                        favoritesNum--;
                        bottomView.setFavoriteSelected(false).setFavoritesNum(favoritesNum);
                        DramaDetailActivity.updateFavorite(DramaDetailActivity.this, false, dramaId);
                    }

                    private void dismissDialog(BaseDialog dialog12, View v) {
                        dialog12.dismiss();
                    }

                    @Override
                    public void onLike(boolean isChecked) {
                        // Likes toggle without confirmation: the count moves by one either way,
                        // and the request carries the episode index.
                        likesNum = bottomView.getLikesNum();
                        if (!isChecked) {
                            likesNum--;
                        } else {
                            likesNum++;
                        }
                        bottomView.setLikesNum(likesNum);
                        DramaDetailActivity.updateLike(DramaDetailActivity.this, isChecked, dramaId, index);
                    }


                    @Override
                    public void onShare(View view) {

                    }
                });
            }

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params.gravity = Gravity.BOTTOM; // 确保底部对齐
            bottomView.setLayoutParams(params);
            // The bottom view is wrapped in a full-size FrameLayout so that its FrameLayout
            // gravity takes effect.
            FrameLayout container = new FrameLayout(viewGroup.getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            ));
            container.addView(bottomView);
            return container;
        }

        // Shows the episode list dialog and clears isPopup, so the page-change handler does not
        // open it a second time.
        private void onEpisodeListDismiss(View view, boolean b) {
            if (episodeListDialog != null) {
                episodeListDialog.show();
            }
            isPopup = false;
        }

        @Override
        public void onDJXClose() {
            super.onDJXClose();
            log("Drama onDJXClose");
        }

        @Override
        public void onDurationChange(long l) {
            super.onDurationChange(l);
        }

        @Override
        public void onDJXRequestStart(@Nullable Map<String, Object> map) {
            super.onDJXRequestStart(map);
            log("Drama onDJXRequestStart:" + map);
        }

        @Override
        public void onDramaSwitch(@Nullable Map<String, Object> map) {
            super.onDramaSwitch(map);
            log("Drama onDramaSwitch:" + map);
        }
    };
    /**
     * Created in initView; fetchEpisodeInfo and the page-change handler use it without a null
     * check.
     */
    public EpisodesDialog.EpisodesDialogBuilder episodeListDialog;
    public ConfirmDialog.ConfirmDialogBuilder cancelFavoritesDialog;
    /**
     * Built by CustomAdRewardCallback after a reward; DramaUnlockListener and onClosed check
     * whether it is still showing.
     */
    public UnlockSuccessDialog.Builder unlockRangeDialog;
    /**
     * Passed to the widget config; every callback defers to the SDK's default, and only ad
     * requests are logged.
     */
    public final IDJXAdListener adListener = new IDJXAdListener() {
        @Override
        public void onDJXAdRequest(Map<String, Object> map) {
            super.onDJXAdRequest(map);
            log("DramaAd onDJXAdRequest:" + map.toString());
        }

        @Override
        public void onDJXAdRequestSuccess(Map<String, Object> map) {
            super.onDJXAdRequestSuccess(map);
        }

        @Override
        public void onDJXAdRequestFail(int i, String s, Map<String, Object> map) {
            super.onDJXAdRequestFail(i, s, map);
        }

        @Override
        public void onDJXAdShow(Map<String, Object> map) {
            super.onDJXAdShow(map);
        }

        @Override
        public void onDJXAdClicked(Map<String, Object> map) {
            super.onDJXAdClicked(map);
        }

        @Override
        public void onDJXAdPlayStart(Map<String, Object> map) {
            super.onDJXAdPlayStart(map);
        }

        @Override
        public void onDJXAdPlayPause(Map<String, Object> map) {
            super.onDJXAdPlayPause(map);
        }

        @Override
        public void onDJXAdPlayContinue(Map<String, Object> map) {
            super.onDJXAdPlayContinue(map);
        }

        @Override
        public void onDJXAdPlayComplete(Map<String, Object> map) {
            super.onDJXAdPlayComplete(map);
        }

        @Override
        public void onDJXAdFillFail(Map<String, Object> map) {
            super.onDJXAdFillFail(map);
        }

        @Override
        public void onRewardVerify(Map<String, Object> map) {
            super.onRewardVerify(map);
        }

        @Override
        public void onSkippedVideo(Map<String, Object> map) {
            super.onSkippedVideo(map);
        }
    };

    /**
     * Static forwarders used by the inner listeners and the reward callbacks to reach this
     * activity's request methods.
     */
    public static void onEpisodeUnlocked(DramaDetailActivity activity, String dramaId, int index, int total, String title, int status) {
        activity.traceUnlock(dramaId, index, total, title, status);
    }

    public static void loadEpisode(DramaDetailActivity activity, String dramaId, int index, int total, String title, int status) {
        activity.fetchEpisodeInfo(dramaId, index, total, title, status);
    }

    public static void recordPlay(DramaDetailActivity activity, String dramaId, int index) {
        activity.postPlayRecord(dramaId, index);
    }

    public static void updateLike(DramaDetailActivity activity, boolean isLiked, String dramaId, int index) {
        activity.requestLike(isLiked, dramaId, index);
    }

    public static void updateFavorite(DramaDetailActivity activity, boolean isFavorite, String dramaId) {
        activity.requestFavorite(isFavorite, dramaId);
    }

    @Override
    public void initData() {
        // Starts with an empty Episode, which is replaced when an Episode extra is passed.
        episode = new Episode();
        episodeIndex = getInt("INDEX");
        getInt("TOTAL");
        getInt("STATUS");
        currentDuration = getInt("CURRENT");
        freeSet = getInt("FREE_SET");
        lockSet = getInt("LOCK_SET");
        enterFrom = getInt("ENTER_FROM");
        getString("TITLE");
        dramaId = getString("DRAMA_ID");
        isPopup = getBoolean("IS_POPUP");
        boolean hasEpisodeExtra = getSerializable("Episode") != null;
        episode = hasEpisodeExtra ? (Episode) getSerializable("Episode") : episode;
        // An Episode extra overrides FREE_SET and LOCK_SET. If allowWatchNum reaches the start
        // index, the episode is marked unlocked, and also free when freeNum reaches it:
        // allowWatchNum 10, freeNum 6 and index 8 give unlocked but not free.
        if (hasEpisodeExtra) {
            freeSet = episode.freeNum;
            lockSet = episode.unlockNumber;
            if (episode.allowWatchNum >= episodeIndex) {
                episode.isFreed = episode.freeNum >= episodeIndex;
                episode.isUnlocked = true;// 已解锁
            }
        }
        // Registering before the SDK check means a DramaWidgetReadyEvent sent later still reaches
        // onEvent; onDestroy unregisters.
        EventBus.getInstance().register(this);
        if (DJXSdk.isStartSuccess()) {
            init();
        }
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        contentContainer = getBinding().flContainer;
        unlockHintView = getBinding().unlockEpisodes;
        unlockMaskView = getBinding().unlockEpisodesRl;
        // Returning true consumes the touch, so touches are blocked only while the unlock mask is
        // visible.
        getBinding().blockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return unlockMaskView.getVisibility() == View.VISIBLE;
            }
        });
        getBinding().titleBar.getLeftIcon().setTint(ContextCompat.getColor(getContext(), com.rensato.theater.R.color.theater_white));
        episodeListDialog = new EpisodesDialog.EpisodesDialogBuilder(this);
        episodeListDialog.setOnEpisodeItemClickListener((adapter, view, position) -> onEpisodeClick(adapter, view, position));
    }

    /**
     * Jumps the widget to the tapped episode if it is unlocked; otherwise it jumps to the first
     * locked episode from EpisodeManager.
     */
    private void onEpisodeClick(BaseQuickAdapter<Episode, ?> adapter, View view, int position) {
        Episode episode = adapter.getItem(position);
        if (episode == null) {
            return;
        }
        if (EpisodeManager.getInstance().isEpisodeUnlocked(episode.currentIndex)) {
            if (dramaWidget != null) {
                dramaWidget.setCurrentDramaIndex(episode.currentIndex);
            }
        } else {
            Episode episode1 = EpisodeManager.getInstance().getFirstLockedEpisode();
            if (dramaWidget != null) {
                dramaWidget.setCurrentDramaIndex(episode1.currentIndex);
            }
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig().statusBarColor(com.rensato.theater.R.color.theater_black).titleBar(getBinding().titleBar).transparentStatusBar().statusBarDarkFont(false).autoDarkModeEnable(true, 0.2f);
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    public final void createDramaWidget() {
        // MODE_SPECIFIC with unlockListener routes unlocks through DramaUnlockListener, and
        // freeSet is handed over with them. The built-in more button, top and bottom info, reward
        // dialog, cellular toast and back button are hidden, and infinite scroll is off.
        DJXDramaDetailConfig dramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, freeSet, unlockListener)
                .hideMore(true)
                .hideTopInfo(true)
                .hideBottomInfo(true)
                .hideRewardDialog(true)
                .hideCellularToast(true)
                .infiniteScrollEnabled(false)
                .hideBack(true, null)
                .setBottomOffset(DensityUtil2.px2dp(0.0f))
                .listener(dramaListener)
                .adListener(adListener);
        // dramaId must parse as a long: Long.parseLong throws NumberFormatException on null or
        // non-numeric input.
        DJXWidgetDramaDetailParams params = DJXWidgetDramaDetailParams.obtain(Long.parseLong(dramaId), episodeIndex, dramaDetailConfig)
                .currentDuration(currentDuration)
                .fromGid("0")
                .from(enterFrom == 0 ? DJXWidgetDramaDetailParams.DJXDramaEnterFrom.SKIT_MIXED :
                        DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT);
        // 创建组件
        dramaWidget = DJXSdk.factory().createDramaDetail(params);
    }

    /** 短剧列表加载完成（详情页只播一部剧，只记日志） */
    private void handleDramaList(List<Map<String, Object>> list) {
        log("Drama list: " + list.size());
    }

    public final void init() {
        // The flag is set only once a widget exists, so if the widget comes back null, a later
        // ready event can try again.
        if (isWidgetInitialized) {
            return;
        }
        createDramaWidget();
        // 加载组件
        if (dramaWidget != null) {
            // commitAllowingStateLoss lets the fragment commit proceed even after the activity
            // state has been saved, where commit would throw IllegalStateException.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(com.rensato.theater.R.id.fl_container, dramaWidget.getFragment())
                    .commitAllowingStateLoss();
            isWidgetInitialized = true;
        }
    }

    // 监听刷新
    @Override
    public void onEvent(BusEvent event) {
        // Only a ready event with ready set builds the widget; init ignores repeats.
        if (event instanceof DramaWidgetReadyEvent && ((DramaWidgetReadyEvent) event).ready) {
            init();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log("onNewIntent");
    }

    /**
     * 请求获取单集剧集数据。
     * 成功或失败时更新当前剧集并刷新选集列表。
     *
     * @param dramaId  合集ID（即剧集ID）
     * @param index    当前集数索引
     * @param total    总集数，用于回退显示
     * @param title    剧集标题，用于回退显示
     * @param status   剧集更新状态，用于回退显示
     */
    public final void fetchEpisodeInfo(final String dramaId, final int index, final int total, final String title, final int status) {
        AppSetup.requestEpisode(this, dramaId, index, DramaSource.CSJ.getSource(), new HttpCallback<Episode>() {

            @Override
            public void onSuccess(Episode data) {
                // 更新剧集信息
                episode.currentIndex = index;
                episode.updateStatus = status;
                episode.freeNum = data.freeNum;
                episode.unlockNumber = data.unlockNumber;
                episode.allowWatchNum = data.allowWatchNum;
                // Server values take precedence when present: a total of 0 or an empty title or
                // dramaId falls back to the caller's value, e.g. data.total 0 with total 40 gives
                // 40.
                episode.total = data.total > 0 ? data.total : total;
                episode.title = !TextUtils.isEmpty(data.title) ? data.title : title;
                episode.dramaId = !TextUtils.isEmpty(data.dramaId) ? data.dramaId : dramaId;
                // 判断是否已解锁
                if (episode.allowWatchNum >= episode.currentIndex) {
                    // Reached when allowWatchNum is at least currentIndex, e.g. 10 and 8; the
                    // episode counts as free only if freeNum is also at least 8. Neither flag is
                    // reset when the check fails, so earlier values remain.
                    episode.isFreed = episode.freeNum >= episode.currentIndex;
                    episode.isUnlocked = true;
                }
                // EpisodeManager is loaded before the dialog refreshes; the unlock checks in this
                // class and in DramaUnlockListener read from it.
                EpisodeManager.getInstance().loadEpisodes(episode);
                episodeListDialog.setEpisodeData(episode);
                episodeListDialog.setSelectedEpisode(episode.currentIndex);
            }

            @Override
            public void onFail(Exception e) {
                // On failure only the identity fields take the caller's values; freeNum,
                // unlockNumber and allowWatchNum keep their previous values.
                episode.total = total;
                episode.title = title;
                episode.dramaId = dramaId;
                episode.currentIndex = index;
                episode.updateStatus = status;
                EpisodeManager.getInstance().loadEpisodes(episode);
                episodeListDialog.setEpisodeData(episode);
                episodeListDialog.setSelectedEpisode(episode.currentIndex);
            }
        });
    }

    @Override
    public DramaDetailBinding createBinding(@NonNull LayoutInflater inflater) {
        return DramaDetailBinding.inflate(inflater);
    }

    /**
     * 发送播放记录到服务器
     * @param dramaId 剧集id
     * @param currentEpisodeNo 观看到第几集
     */
    public final void postPlayRecord(String dramaId, int currentEpisodeNo) {
        // The HttpCallbackProxy has no overrides here, so the response is not acted on in this
        // class.
        DramaPlayRecordTraceApi recordTraceApi = new DramaPlayRecordTraceApi();
        recordTraceApi.setDramaId(dramaId)
                .setEpisodeNo(currentEpisodeNo)
                .setUserId(AppUpdateApi.getUserId());
        EasyHttp.post(this)
                .api(recordTraceApi)
                .request(new HttpCallbackProxy<HttpData<Object>>(this));
    }

    @Override
    public void onDestroy() {
        // The list dialog is dismissed before super.onDestroy; the bus is unregistered, and the
        // widget is destroyed last.
        if (episodeListDialog != null && episodeListDialog.isShowing()) {
            episodeListDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        // 组件销毁
        if (dramaWidget != null) {
            dramaWidget.destroy();
        }
    }

    /**
     * 通知服务器剧集已解锁的跟踪方法
     */
    public final void traceUnlock(String dramaId, int index, int total, String title, int status) {
        // Only dramaId and userId are sent. The index, total, title and status are kept for the
        // episode reload that follows on both success and failure.
        UnlockedTraceApi unlockTraceApi = new UnlockedTraceApi();
        unlockTraceApi.setDramaId(dramaId)
                .setUserId(AppUpdateApi.getUserId());
        EasyHttp.post(this)
                .api(unlockTraceApi)
                .request(new HttpCallbackProxy<HttpData<Object>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> result) {
                        DramaDetailActivity.loadEpisode(DramaDetailActivity.this, dramaId, index, total, title, status);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        DramaDetailActivity.loadEpisode(DramaDetailActivity.this, dramaId, index, total, title, status);
                    }
                });
    }


    public final void requestLike(boolean isLiked, String dramaId, int index) {
        // The like state is sent as 1 or 0 together with the episode index; results are only
        // logged.
        AppSetup.like(this, dramaId, DramaSource.CSJ.getSource(), index, isLiked ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                log("like success： " + data);
            }

            @Override
            public void onFail(Exception e) {
                log("like fail： " + e);
            }
        });
    }

    public final void requestFavorite(boolean isFavorite, String dramaId) {
        // Sends 1 to add and 0 to remove; both callbacks are empty, so the count already shown by
        // the bottom view stays as set.
        AppSetup.favorite(this, dramaId, DramaSource.CSJ.getSource(), isFavorite ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }
}
