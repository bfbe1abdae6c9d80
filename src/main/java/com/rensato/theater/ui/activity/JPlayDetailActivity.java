/*
 * Hosts a short-drama player widget and runs the ad-based episode unlock for it. initData reads
 * the launch extras and builds the widget at once if the SDK has started, or later when a ready
 * event arrives from EventBus. The widget then calls back into this class for page events, the
 * per-page bottom bar, unlock prompts and custom ads. Unlock state lives in EpisodeManager and in
 * the shared episode field, which loadEpisode refreshes after rewarded pages and traced unlocks.
 * Ad outcomes are handled by UnlockAdCallback, UnlockDialogCallback and AdShowCallback, which
 * reach back into widget, unlockLayout, unlockDialog and traceUnlock.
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

import app.ads.AdPageHelper;
import app.ads.AdPageListener;
import app.ads.DramaUnlockListener;
import app.ads2.RewardVideoAd2;
import app.dialog.ConfirmDialog;
import app.dialog.EpisodesDialog;
import app.dialog.UnlockSuccessDialog;
import app.theater.binding.DramaDetailBinding;

import util.DensityUtil2;
import event.DramaWidgetReadyEvent;
import djx.DjxWidgetManager;
import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;
import com.chad.library.adapter4.BaseQuickAdapter;
import app.support.EpisodeManager;
import episodemodel.Episode;
import episodemodel.EpisodesEntity;
import account.AppSetup;
import account.AppUpdateApi;
import network.http.CallbackDispatcher;
import network.http.HttpCallback;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.layout.ShapeRelativeLayout;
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

import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * des: 剧集详情页面<br>
 * <p>
 * 说明：1.播放剧集<br>
 * 2.解锁剧集</p>
 */
@Route(path = "/theater/j_detail_activity")
public class JPlayDetailActivity extends BaseBindingActivity<DramaDetailBinding> implements EventSubscriber, AdPageListener, DramaUnlockListener {

    /**
     * Player widget from DjxWidgetManager. It is null until init succeeds, and the ad callbacks
     * also use it to move the player, so every use checks it for null.
     */
    IDJXWidget widget;
    /**
     * Set only after the widget fragment is attached, so init creates a single widget even when
     * both initData and the ready event call it.
     */
    private boolean initialized = false;

    private String dramaId;
    /**
     * index and currentIndex are both passed to createDramaWidget; index is also where the ad
     * callbacks send the player back when no reward is earned.
     */
    int index, total, currentIndex;
    private int enterFrom;
    private int likesNum, favoritesNum;

    private FrameLayout container;

    /**
     * Shared episode state. It is replaced by a serialized Episode extra when one is present,
     * updated in place by loadEpisode, and read by unlockFlowStart for its unlock count.
     */
    private Episode episode;
    private EpisodesDialog.EpisodesDialogBuilder episodeListDialog;
    private ConfirmDialog.ConfirmDialogBuilder cancelFavoritesDialog;
    /**
     * When true, the episode list opens once after a rewarded page whose episode is unlocked;
     * opening the list from the bottom bar clears it.
     */
    private boolean isPopup = false;
    /**
     * Starting values only: initData overwrites both from FREE_SET and LOCK_SET, and again from
     * the Episode extra when one is given.
     */
    private int freeSet = 6;
    private int lockSet = 3;

    private TextView unlockTipText;
    ShapeRelativeLayout unlockLayout;

    @Override
    public DramaDetailBinding createBinding(@NonNull LayoutInflater inflater) {
        return DramaDetailBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        episode = new Episode();
        index = getInt("INDEX");
        total = getInt("TOTAL");
        getInt("STATUS");
        currentIndex = getInt("CURRENT");
        freeSet = getInt("FREE_SET");
        lockSet = getInt("LOCK_SET");
        enterFrom = getInt("ENTER_FROM");
        getString("TITLE");
        dramaId = getString("DRAMA_ID");
        isPopup = getBoolean("IS_POPUP");

        // When a serialized Episode is passed, its freeNum and unlockNumber take precedence over
        // the separate FREE_SET and LOCK_SET extras.
        boolean hasEpisode = getSerializable("Episode") != null;
        episode = hasEpisode ? (Episode) getSerializable("Episode") : episode;
        if (episode != null) {
            if (hasEpisode) {
                freeSet = episode.freeNum;
                lockSet = episode.unlockNumber;
            }
            // An episode within allowWatchNum counts as unlocked, and also as free when it is
            // within freeNum. For example, allowWatchNum 9, freeNum 6 and index 8 give unlocked
            // but not free.
            if (episode.allowWatchNum >= index) {
                episode.isFreed = episode.freeNum >= index;
                episode.isUnlocked = true;
            }
        }

        // Registered before the SDK check, so a DramaWidgetReadyEvent that arrives later still
        // reaches onEvent and starts init.
        EventBus.getInstance().register(this);
        if (DJXSdk.isStartSuccess()) {
            init();   // 初始化资源
        }
    }

    /**
     * 初始化视图布局
     */
    @Override
    public void initView() {
        // 设置屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        container = getBinding().flContainer;
        unlockTipText = getBinding().unlockEpisodes;
        unlockLayout = getBinding().unlockEpisodesRl;

        // Returning true consumes each touch on blockView while the unlock prompt is visible;
        // otherwise touches pass on to the views underneath.
        getBinding().blockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return unlockLayout.getVisibility() == View.VISIBLE;
            }
        });

        getBinding().titleBar.getLeftIcon().setTint(ContextCompat.getColor(getContext(), R.color.theater_white));
        // Creates the episode list dialog that the bottom bar, onPageReward and loadEpisode show
        // or fill.
        initDialog();
    }

    private void init() {
        // Guards against a second widget when both initData and the ready event reach this method.
        if (initialized) {
            return;
        }

        // dramaId must parse as a long, or Long.parseLong throws NumberFormatException.
        widget = DjxWidgetManager.getInstance().createDramaWidget(
                Long.parseLong(dramaId),
                index,
                currentIndex,
                enterFrom,
                freeSet,
                this,
                this,
                null
        );

        // A null widget leaves initialized false, so the next ready event tries again.
        if (widget != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, widget.getFragment())
                    .commitAllowingStateLoss();
            initialized = true;
        }
    }

    @Override
    public void onEvent(BusEvent event) {
        // Only a DramaWidgetReadyEvent with ready set starts init; other events are ignored.
        if (event instanceof DramaWidgetReadyEvent && ((DramaWidgetReadyEvent) event).ready) {
            init();
        }
    }

    @Override
    public void onPageOpen(Map<String, Object> params) {
        // Each newly opened page starts with the unlock prompt hidden.
        unlockLayout.setVisibility(View.GONE);

        EpisodesEntity record = new EpisodesEntity();
        // With empty params the record keeps its defaults and is still traced. Values are cast
        // directly, so each key must hold the exact boxed type (Integer for index, total and
        // status, Long for drama_id), and an absent number key fails on unboxing.
        if (!params.isEmpty()) {
            int index = (int) params.get("index");
            int total = (int) params.get("total");
            String title = (String) params.get("title");
            int status = (int) params.get("status");
            String dramaId = String.valueOf((long) (params.get("drama_id")));

            record.title = title;
            record.dramaId = dramaId;
            record.currentIndex = index;
            record.total = total;
            record.updateStatus = status;
        }

        // Reports the play of this episode to the play-record API.
        traceDramaPlay(record.dramaId, record.currentIndex);
    }

    @Override
    public void onPageShow(Map params) {
        AdPageHelper.dispatchPageShow(this, params);
    }

    @Override
    public void onPageHide(Map params) {
        AdPageHelper.dispatchPageHide(this, params);
    }

    @Override
    public void onPageDuration(long duration) {
        AdPageHelper.dispatchPageDuration(this, duration);
    }

    @Override
    public void onPageProgress(int percent, long currentPosition) {
        AdPageHelper.dispatchPageProgress(this, percent, currentPosition);
    }

    @Override
    public void onPageReward(int rewardType, Map<String, Object> params) {
        int index = (int) params.get("index");
        int total = (int) params.get("total");
        int status = (int) params.get("status");
        String title = (String) params.get("title");
        long dramaId = (long) (params.get("drama_id"));

        // Episode data is reloaded only for an episode EpisodeManager already counts as unlocked;
        // isPopup then opens the episode list once and is cleared.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(index)) {
            loadEpisode(String.valueOf(dramaId), index, total, title, status);
            if (isPopup) {
                episodeListDialog.show();
                isPopup = false;
            }
        }
    }

    @Override
    public void onClose() {
        AdPageHelper.dispatchPageClose(this);
    }

    @Override
    public void onPageClick(Map<String, Object> params) {
        // A tap on the page closes a pending cancel-favorite confirmation, which leaves the
        // favorite unchanged.
        if (cancelFavoritesDialog != null && cancelFavoritesDialog.isShowing()) {
            cancelFavoritesDialog.dismiss();
        }
    }

    @Override
    public void onPageListLoaded(List list) {
        AdPageHelper.dispatchPageListLoaded(this, list);
    }

    @Override
    public void onPageError(int errorCode, String errorMsg, Map params) {
        AdPageHelper.dispatchPageError(this, errorCode, errorMsg, params);
    }

    @Override
    public void onPageAction(String action, Map params) {
        AdPageHelper.dispatchPageAction(this, action, params);
    }

    @Override
    public void onPageCreate(Map params) {
        AdPageHelper.dispatchPageCreate(this, params);
    }

    @Override
    public void onPageDestroy(Map params) {
        AdPageHelper.dispatchPageDestroy(this, params);
    }

    @NonNull
    @Override
    public ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .statusBarColor(R.color.theater_black)
                .titleBar(getBinding().titleBar)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .autoDarkModeEnable(true, 0.2f);
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return false;
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }

    @Override
    public void onPageExpose(Map params) {
        AdPageHelper.dispatchPageExpose(this, params);
    }

    @Override
    public void onPageStart(Map params) {
        AdPageHelper.dispatchPageStart(this, params);
    }

    @Override
    public void onPageEnd(Map params) {
        AdPageHelper.dispatchPageEnd(this, params);
    }

    @Override
    public void onPageDataLoaded(Map params) {
        AdPageHelper.dispatchPageDataLoaded(this, params);
    }

    @Override
    public View createPageView(ViewGroup parent, @Nullable Map<String, Object> params) {
        // Creating the view for a new page closes any open episode list.
        if (episodeListDialog != null && episodeListDialog.isShowing()) {
            episodeListDialog.dismiss();
        }

        DramaBottomView bottomView = new DramaBottomView(parent.getContext());
        // Without params the bar is returned unbound and with no listeners.
        if (params != null && !params.isEmpty()) {
            int index = (int) params.get("index");
            int total = (int) params.get("total");
            String title = (String) params.get("title");
            String dramaId = String.valueOf((long) (params.get("drama_id")));
            bottomView.bind(dramaId, title, index, total, DramaSource.CSJ.getSource())
                    .setNextMode(true);
            // The bar's next button opens the episode list through onEpisodeDialogDismissed.
            bottomView.setNextClickListener((view, longClick) -> onEpisodeDialogDismissed(view, longClick));
            bottomView.setActionListener(new DramaBottomView.ActionListener() {
                        @Override
                        public void onLike(boolean isSelected) {
                            // The count is read back from the bar and changed by one before the
                            // request, so the UI updates at once. For example, 10 likes plus a
                            // select shows 11; the server result does not change it afterwards.
                            likesNum = bottomView.getLikesNum();
                            if (!isSelected) {
                                likesNum--;
                            } else {
                                likesNum++;
                            }
                            // 更新UI
                            bottomView.setLikesNum(likesNum);
                            requestLike(isSelected, dramaId, index);
                        }

                        @Override
                        public void onFavorite(boolean isSelected) {
                            favoritesNum = bottomView.getFavoritesNum();
                            // Removing a favorite needs confirmation, while adding one takes
                            // effect immediately.
                            if (!isSelected) {
                                    // Kept in a field so that onPageClick can close the dialog.
                                    cancelFavoritesDialog = new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                                            .setWidth(DensityUtil2.dp2px(272.0f))    // 设置宽度
                                            .setCancelable(true)
                                            .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm, (dialog, view) -> {
                                                dialog.dismiss();
                                                // favoritesNum was read when the dialog was built,
                                                // so the decrement is relative to that count.
                                                favoritesNum--;
                                                bottomView.setFavoriteSelected(false).setFavoritesNum(favoritesNum);
                                                requestFavorite(false, dramaId);
                                            })
                                            .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm_think_again,
                                                    (dialog, view) -> dialog.dismiss()
                                            );

                                cancelFavoritesDialog.show();
                            } else {
                                favoritesNum++;
                                bottomView.setFavoriteSelected(true).setFavoritesNum(favoritesNum);
                                requestFavorite(true, dramaId);
                            }
                        }

                        @Override
                        public void onShare(View view) {
                        }
                    });
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // The bar fills its parent with bottom gravity and is wrapped in a full-size FrameLayout,
        // which the widget receives as the page view.
        layoutParams.gravity = Gravity.BOTTOM;

        bottomView.setLayoutParams(layoutParams);
        FrameLayout pageContainer = new FrameLayout(parent.getContext());
        pageContainer.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        pageContainer.addView(bottomView);
        return pageContainer;
    }

    /**
     * 初始化对话框
     */
    private void initDialog() {
        episodeListDialog = new EpisodesDialog.EpisodesDialogBuilder(this);
        episodeListDialog.setOnEpisodeItemClickListener((adapter, view, position) -> onEpisodeItemClick(adapter, view, position));
    }

    /**
     * 剧集列表目录项获取点击事件
     */
    private void onEpisodeItemClick(BaseQuickAdapter adapter, View view, int index) {
        // The adapter position maps to an Episode; a null item is ignored.
        Episode episode = (Episode) adapter.getItem(index);
        if (episode == null) {
            return;
        }

        // An unlocked episode plays directly. A locked one sends the player to EpisodeManager's
        // first locked episode instead, so clicking 12 while 7 is the first locked episode jumps
        // to 7.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(episode.currentIndex)) {
            if (widget != null) {
                widget.setCurrentDramaIndex(episode.currentIndex);
            }
        } else {
            episode = EpisodeManager.getInstance().getFirstLockedEpisode();
            if (widget != null) {
                widget.setCurrentDramaIndex(episode.currentIndex);
            }
        }
    }

    /**
     * 显示剧集列表弹窗
     */
    private void onEpisodeDialogDismissed(View view, boolean longClick) {
        // Shows the episode list despite the method's name, and clears isPopup so onPageReward
        // will not open it a second time.
        if (episodeListDialog != null) {
            episodeListDialog.show();
        }

        isPopup = false;
    }

    /* 页面添加或收藏接口数据返回 */
    private void requestFavorite(boolean isSelected, String dramaId) {
        // Sends 1 to add and 0 to remove the favorite; the UI was already updated, so success and
        // failure are both ignored.
        AppSetup.favorite(this, dramaId, DramaSource.CSJ.getSource(), isSelected ? 1 : 0, new HttpCallback<Boolean>() {
            @Override
            public void onStart(Call call) {
                CallbackDispatcher.dispatchStart(this, call);
            }

            @Override
            public void onFinish(Call call) {
                CallbackDispatcher.dispatchEnd(this, call);
            }

            @Override
            public void onSuccess(Boolean result) {

            }

            @Override
            public void onFail(Exception error) {

            }
        });
    }

    /* 页面点赞接口数据返回 */
    private void requestLike(boolean isSelected, String dramaId, int index) {
        // Sends the episode index with 1 for like and 0 for unlike; the outcome is only logged.
        AppSetup.like(this, dramaId, DramaSource.CSJ.getSource(), index, isSelected ? 1 : 0,
                new HttpCallback<Boolean>() {
                    @Override
                    public void onStart(Call call) {
                        CallbackDispatcher.dispatchStart(this, call);
                    }

                    @Override
                    public void onFinish(Call call) {
                        CallbackDispatcher.dispatchEnd(this, call);
                    }

                    @Override
                    public void onSuccess(Boolean result) {
                        log("like success： " + result);
                    }

                    @Override
                    public void onFail(Exception error) {
                        log("like fail： " + error);
                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // Closes the episode list before the activity is torn down, then unregisters from EventBus
        // and releases the widget.
        if (episodeListDialog != null && episodeListDialog.isShowing()) {
            episodeListDialog.dismiss();
        }
        super.onDestroy();
        EventBus.getInstance().unregister(this);

        if (widget != null) {
            widget.destroy();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        log("onNewIntent");
    }

    /**
     * 请求短剧播放记录上报接口
     */
    private void traceDramaPlay(String dramaId, int index) {
        // The play record sets drama id, episode index, user id and the CSJ source.
        EasyHttp.post(this)
                .api(new DramaPlayRecordTraceApi()
                        .setDramaId(dramaId)
                        .setIndex(index)
                        .setUserId(AppUpdateApi.getUserId())
                        .setSource(DramaSource.CSJ.getSource()))
                .request(new HttpCallbackProxy<>(this));
    }

    /**
     * 请求短剧解锁上报接口
     */
    void traceUnlock(String dramaId, int index, int total, String title, int status) {
        // The trace sets dramaId, user id and source. The other arguments are kept for
        // loadEpisode, which runs on both success and failure, so the episode list is refreshed
        // whatever the trace result.
        EasyHttp.post(this)
                .api(new UnlockedTraceApi()
                        .setDramaId(dramaId)
                        .setUserId(AppUpdateApi.getUserId())
                        .setSource(DramaSource.CSJ.getSource()))
                .request(new HttpCallbackProxy<HttpData<Object>>(this) {
                    @Override
                    public void onHttpSuccess(HttpData<Object> data) {
                        loadEpisode(dramaId, index, total, title, status);
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        loadEpisode(dramaId, index, total, title, status);
                    }
                });
    }

    /**
     * 请求单集信息接口
     */
    private void loadEpisode(String dramaId, int index, int total, String title, int status) {
        // Updates the shared episode field in place, then reloads EpisodeManager and the episode
        // list from it.
        AppSetup.requestEpisode(this, dramaId, index, DramaSource.CSJ.getSource(), new HttpCallback<Episode>() {
            @Override
            public void onStart(Call call) {
                CallbackDispatcher.dispatchStart(this, call);
            }

            @Override
            public void onFinish(Call call) {
                CallbackDispatcher.dispatchEnd(this, call);
            }

            @Override
            public void onSuccess(Episode result) {
                // Index and status come from the caller; the free, unlock and allowed-watch counts
                // come from the server.
                episode.currentIndex = index;
                episode.updateStatus = status;
                episode.freeNum = result.freeNum;
                episode.unlockNumber = result.unlockNumber;
                episode.allowWatchNum = result.allowWatchNum;
                // Server values are used only when they are usable: total when it is above 0, and
                // title and dramaId when they are non-empty. For example, a result total of 0 with
                // a caller total of 80 keeps 80.
                episode.total = result.total > 0 ? result.total : total;
                episode.title = !TextUtils.isEmpty(result.title) ? result.title : title;
                episode.dramaId = !TextUtils.isEmpty(result.dramaId) ? result.dramaId : dramaId;
                // The flags are set only when the episode is within allowWatchNum; otherwise their
                // previous values stay.
                if (episode.allowWatchNum >= episode.currentIndex) {
                    episode.isFreed = episode.freeNum >= episode.currentIndex;
                    episode.isUnlocked = true;
                }

                EpisodeManager.getInstance().loadEpisodes(episode);

                episodeListDialog.setEpisodeData(episode);
                episodeListDialog.setSelectedEpisode(episode.currentIndex);
            }

            @Override
            public void onFail(Exception error) {
                // On failure the counts and flags keep their previous values, and only the
                // caller's identity fields and index are written.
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
    public void unlockFlowStart(
            @NonNull DJXDrama djxDrama,
            @NonNull IDJXDramaUnlockListener.UnlockCallback unlockCallback,
            @Nullable Map<String, ?> map
    ) {
        // An episode EpisodeManager already counts as unlocked is confirmed at once with no
        // prompt, using unlockNumber from the shared episode field.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(djxDrama.index)) {
            unlockCallback.onConfirm(new DJXDramaUnlockInfo(
                    djxDrama.id,
                    episode.unlockNumber,
                    DJXDramaUnlockMethod.METHOD_AD,
                    false,
                    "",
                    false
            ));

            return;
        }

        // The prompt stays hidden while the unlock success dialog from an earlier reward is
        // showing.
        if (unlockDialog != null && unlockDialog.isShowing()) {
            unlockLayout.setVisibility(View.GONE);
        } else {
            unlockLayout.setVisibility(View.VISIBLE);
        }

        // The prompt and the confirmation use the first locked episode, not djxDrama.index. Its
        // range runs from currentIndex over unlockNumber episodes, so currentIndex 7 with
        // unlockNumber 3 gives 7 to 9.
        Episode episode = EpisodeManager.getInstance().getFirstLockedEpisode();
        log("Drama unlockFlowStart episode: " + episode.toString());
        unlockTipText.setText(String.format(getString(com.rensato.com_res.R.string.watch_ads_to_unlock_episodes),
                episode.currentIndex,
                episode.currentIndex + episode.unlockNumber - 1));

        // Confirmation waits until the prompt is tapped, and the prompt is hidden before
        // confirming.
        unlockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unlockLayout.setVisibility(View.GONE);
                DJXDramaUnlockInfo info = new DJXDramaUnlockInfo(
                        djxDrama.id,
                        episode.unlockNumber,
                        DJXDramaUnlockMethod.METHOD_AD,
                        false,
                        "",
                        false
                );

                unlockCallback.onConfirm(info);
            }
        });
    }

    @Override
    public void unlockFlowEnd(
            @NonNull DJXDrama djxDrama,
            @Nullable IDJXDramaUnlockListener.UnlockErrorStatus unlockErrorStatus,
            @Nullable Map<String, ?> map
    ) {

    }

    /**
     * desc: 观看广告弹窗对话框
     */
    UnlockSuccessDialog.Builder unlockDialog;

    @Override
    public void showCustomAd(
            @NonNull DJXDrama djxDrama,
            @NonNull IDJXDramaUnlockListener.CustomAdCallback customAdCallback
    ) {
        // An already unlocked episode is reported as shown and rewarded without loading an ad,
        // using RewardVideoAd2's current eCPM.
        if (EpisodeManager.getInstance().isEpisodeUnlocked(djxDrama.index)) {
            customAdCallback.onShow("" + RewardVideoAd2.getInstance().getEcpm());
            customAdCallback.onRewardVerify(new DJXRewardAdResult(true, null));
            return;
        }

        // The ad callback carries the first locked episode, and a reward moves the player to that
        // episode.
        Episode episode = EpisodeManager.getInstance().getFirstLockedEpisode();
        RewardVideoAd2.getInstance().loadPrimaryRewardVideo(
                getActivity(),
                new UnlockAdCallback(this, djxDrama, episode, customAdCallback)
        );
    }
}
