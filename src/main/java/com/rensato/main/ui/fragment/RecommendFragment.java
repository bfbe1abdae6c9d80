/*
 * Hosts the drama SDK's feed widget inside this fragment and puts a footer view on each player
 * page for like, favorite and next-episode actions. The widget is created in initData when the SDK
 * has already started, or later when a ready DramaWidgetReadyEvent arrives on the event bus, and
 * widgetAttached stops it being attached twice. onPlayRetry records the current drama's index,
 * total, status, title and id and fetches its free and locked episode counts, which
 * openDramaPlayer later puts in the bundle it routes with. Visibility and hidden-state changes are
 * forwarded to the widget's fragment, and onDestroy unregisters from the bus and destroys the
 * widget.
 */
package com.rensato.main.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.dialog.ConfirmDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.rensato.com_base.base.BaseDialog;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.util.DramaSource;
import com.rensato.com_res.weight.layout.DramaBottomView;
import com.rensato.http.lifecycle.ApplicationLifecycle;
import com.rensato.main.R;
import com.rensato.main.ui.activity.MainActivity;

import main.databinding.RecommendFragmentBinding;

import eventbus.BusEvent;
import eventbus.EventBus;
import eventbus.EventSubscriber;

import app.ads.PlaybackListener;

import router.DramaRouter;

import java.util.Map;

import episodemodel.Episode;

import network.http.HttpCallback;

import account.AppSetup;

import event.DramaWidgetReadyEvent;

import djx.DjxWidgetManager;

import util.DensityUtil2;

@Route(path = "/home/recommend_fragment")
public class RecommendFragment extends BaseBindingFragment<MainActivity, RecommendFragmentBinding> implements EventSubscriber, PlaybackListener {

    /**
     * Set in initViews; the widget fragment is placed by the layout id R.id.fl_container, not
     * through this field.
     */
    public FrameLayout container;
    /**
     * Stays null until initDjxWidget gets a widget from the manager, which is why the forwarding
     * methods check it first.
     */
    public IDJXWidget djxWidget;

    /**
     * Set only after a non-null widget has been attached, so a null result from the manager lets a
     * later ready event try again.
     */
    public boolean widgetAttached = false;

    /**
     * index, total, status, title and dramaId are written by onPlayRetry and read by
     * openDramaPlayer; freeSet and lockSet hold defaults until applyEpisode replaces them;
     * likesNum and favoritesNum are scratch counts copied from a footer before each change.
     */
    public int freeSet, lockSet, index, total, status, likesNum, favoritesNum;
    public String dramaId, title;
    /**
     * True between a prepare or resume callback and the next pause or retry; while true,
     * onPlaySeek leaves the cancel dialog alone.
     */
    public boolean skipDialog = false;

    /**
     * Built lazily in the footer's onFavorite and shared by every footer this fragment creates.
     */
    public ConfirmDialog.ConfirmDialogBuilder cancelDialog;

    @Override
    public RecommendFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToParent is false because the fragment machinery adds the returned root itself.
        return RecommendFragmentBinding.inflate(inflater,container,false);
    }

    /**
     * Callback for AppSetup.getDramaInfo, so these counts change only after that request returns.
     */
    private void applyEpisode(Episode episode) {
        freeSet = episode.freeNum;
        lockSet = episode.unlockNumber;
    }

    @Override
    public void initData() {
        // Defaults used by openDramaPlayer until the first getDramaInfo result arrives.
        freeSet = 3; // 试用集数
        lockSet = 5; // 锁住集数
        // 注册eventBus
        EventBus.getInstance().register(this);
        // If the SDK has not started yet, creation waits for a DramaWidgetReadyEvent handled in
        // onEvent.
        if (DJXSdk.isStartSuccess()) {
            initDjxWidget();
        }
    }

    @Override
    public void initViews() {
        container = getBinding().flContainer;
    }

    @Override
    public void onEvent(BusEvent event) {
        // Other event types, and ready events whose flag is false, are ignored.
        if (event instanceof DramaWidgetReadyEvent) {
            DramaWidgetReadyEvent readyEvent = (DramaWidgetReadyEvent) event;
            if (readyEvent.ready) {
                initDjxWidget();
            }
        }
    }

    /**
     * 设置视图
     */
    public final void initDjxWidget() {
        // Both initData and onEvent can reach this method, so the flag turns the second call into
        // a no-op.
        if (widgetAttached) return;

        djxWidget = DjxWidgetManager.getInstance().createDramaWidget(this, null, null);
        if (djxWidget != null) {
            // 设置默认状态
            djxWidget.setCurrentDramaIndex(1);
            Fragment dramaFragment = djxWidget.getFragment();
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.fl_container, dramaFragment)
                    .commitAllowingStateLoss();
            widgetAttached = true;
        }
    }

    // 可见性回调
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The child widget fragment does not get this hint by itself, so it is passed down.
        super.setUserVisibleHint(isVisibleToUser);
        if (djxWidget != null) {
            djxWidget.getFragment().setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (djxWidget != null) {
            djxWidget.getFragment().onHiddenChanged(hidden);
        }
    }

    @Override
    public void onPlayPrepare(Map<String, Object> map) {
        // Prepare and resume set the flag; pause and retry clear it.
        this.skipDialog = true;
    }

    @Override
    public void onPlayPause(Map<String, Object> map) {
        this.skipDialog = false;
    }

    @Override
    public void onPlayRetry(Map<String, Object> map) {
        // With an empty map the stored values are kept, so getDramaInfo below uses the last
        // dramaId and index. Values must be boxed Integer, String and Long; a missing key unboxes
        // null and throws NullPointerException.
        if (!map.isEmpty()) {
            index = (int) map.get("index");
            total = (int) map.get("total");
            status = (int) map.get("status");
            title = (String) map.get("title");
            // The id arrives as a long and is kept as text, e.g. 7001L becomes "7001".
            dramaId = String.valueOf((long) map.get("drama_id"));
        }
        this.skipDialog = false;
        // The result goes to applyEpisode, refreshing freeSet and lockSet for the next
        // openDramaPlayer call.
        AppSetup.getDramaInfo(ApplicationLifecycle.getInstance(), dramaId, index, DramaSource.CSJ.getSource(), this::applyEpisode);
    }

    @Override
    public void onPlayResume(@Nullable Map<String, Object> map) {
        this.skipDialog = true;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            if (djxWidget != null) djxWidget.getFragment().onResume();
        } else {
            if (djxWidget != null) djxWidget.getFragment().onPause();
        }
    }

    @Override
    public void onPlaySeek(Map<String, Object> map) {
        // While playback is active nothing happens; otherwise a showing cancel dialog is
        // dismissed, and an absent or closed one is left as is.
        if (this.skipDialog) return;
        if (null != cancelDialog) {
            if (!cancelDialog.isShowing()) return;
            cancelDialog.dismiss();
        }
    }

    @Override
    public View createPlayerView(ViewGroup container, @Nullable Map<String, Object> params) {
        // One footer per player page; the params map decides what it shows.
        DramaBottomView footerLayout = new DramaBottomView(container.getContext());
        // Without params the footer is left unbound with no listeners but is still returned inside
        // the root.
        if (null != params && !params.isEmpty()) {
            // These locals shadow the fields of the same name, so the fields are not updated here.
            int index = (int) params.get("index");
            int total = (int) params.get("total");
            String title = (String) params.get("title");
            String dramaId = String.valueOf((long) params.get("drama_id"));
            footerLayout.bind(dramaId, title, index, total, DramaSource.CSJ.getSource())
                    .setNextMode(false).setVisibility(View.VISIBLE);
            footerLayout.setNextClickListener(this::openDramaPlayer);
            footerLayout.setActionListener(new DramaBottomView.ActionListener() {
                @Override
                public void onLike(boolean liked) {
                    // The count is read back from the footer and moved by one, e.g. 10 becomes 11
                    // on like or 9 on unlike, before the request is sent.
                    likesNum = footerLayout.getLikesNum();
                    if (!liked) {
                        likesNum--;
                    } else {
                        likesNum++;
                    }
                    footerLayout.setLikesNum(likesNum);
                    likeDrama(liked, dramaId, index);
                }

                @Override
                public void onFavorite(boolean favorite) {
                    favoritesNum = footerLayout.getFavoritesNum();
                    // Unfavoriting asks for confirmation first; the count changes only in
                    // cancelFavorite when the user confirms.
                    if (!favorite) {
                        // The dialog is rebuilt whenever it is not showing, so its confirm action
                        // uses the footer and dramaId of the player view that opened it.
                        if (null == cancelDialog || !cancelDialog.isShowing()) {
                            cancelDialog = new ConfirmDialog.ConfirmDialogBuilder(getActivity())
                                    .setWidth(DensityUtil2.dp2px(272.0F))
                                    .setCancelable(true)
                                    .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm, (dialog, v) -> cancelFavorite(footerLayout, dramaId, dialog, v))
                                    .setOnClickListener(com.rensato.com_res.R.id.cancel_favorites_confirm_think_again, (dialog, v) -> dialog.dismiss());
                        }
                        cancelDialog.show();
                    } else {
                        // Favoriting takes effect at once: count up by one, icon selected, then
                        // the request.
                        favoritesNum++;
                        footerLayout.setFavoriteSelected(favorite).setFavoritesNum(favoritesNum);
                        favoriteDrama(favorite, dramaId);
                    }
                }

                @Override
                public void onShare(View view) {
                }

                private void cancelFavorite(DramaBottomView view, String drama, BaseDialog dg, View v) {
                    // The dialog is closed before the footer and server are updated with favorite
                    // set to false.
                    dg.dismiss();
                    favoritesNum--;
                    view.setFavoriteSelected(false).setFavoritesNum(favoritesNum);
                    favoriteDrama(false, drama);
                }
            });

        }

        // The footer fills the root; bottom gravity only matters if the footer measures smaller.
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        footerParams.gravity = Gravity.BOTTOM;
        footerLayout.setLayoutParams(footerParams);
        // The footer is wrapped in a full-size root that the widget places on the player page.
        FrameLayout root = new FrameLayout(container.getContext());
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(footerLayout);
        return root;
    }

    private void openDramaPlayer(View v, boolean isPopUp) {
        Bundle bundle = new Bundle();
        // isPopUp opens the current episode, otherwise the next one, e.g. index 4 gives INDEX 4 or
        // 5.
        int index = djxWidget.getCurrentDramaIndex();
        bundle.putInt("INDEX", isPopUp ? index : index + 1);
        // total, title, status and dramaId come from the last onPlayRetry, so they stay at their
        // defaults (0 or null) if none has run.
        bundle.putInt("TOTAL", total);
        bundle.putInt("CURRENT", 0);
        bundle.putInt("FREE_SET", freeSet);
        bundle.putInt("LOCK_SET", lockSet);
        bundle.putInt("ENTER_FROM", 0);
        bundle.putString("TITLE", title);
        bundle.putInt("STATUS", status);
        bundle.putString("DRAMA_ID", dramaId);
        bundle.putInt("DRAMA_SOURCE", DramaSource.CSJ.getSource());
        bundle.putBoolean("IS_POPUP", isPopUp);
        DramaRouter.openDrama(bundle);
    }

    public final void favoriteDrama(boolean favorite, String dramaId) {
        // The favorite flag is sent as 1 or 0; both callbacks are empty, so the footer keeps
        // whatever count the caller set.
        AppSetup.favorite
                (this, dramaId,
                        DramaSource.CSJ.getSource(),
                        favorite ? 1 : 0,
                        new HttpCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                            }

                            @Override
                            public void onFail(Exception e) {
                            }
                        });
    }

    public final void likeDrama(boolean liked, String dramaId, int index) {
        // The like flag is sent as 1 or 0 together with the episode index; the outcome is only
        // logged.
        AppSetup.like
                (this, dramaId,
                        DramaSource.CSJ.getSource(), index,
                        liked ? 1 : 0,
                        new HttpCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean aBoolean) {
                                log("like success： " + aBoolean);
                            }

                            @Override
                            public void onFail(Exception e) {
                                log("like fail： " + e);
                            }
                        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from calling back into this fragment after it is gone; the
        // widget is then released.
        EventBus.getInstance().unregister(this);
        if (null != djxWidget) djxWidget.destroy();
    }

}
