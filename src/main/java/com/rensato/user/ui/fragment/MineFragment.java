/*
 * Builds the account page: login state, nickname, avatar, user ID, app version, a native ad
 * banner, and entries that route to other screens. initView takes the views from the binding and
 * registers them through setViews. onClickEvent then picks an action by comparing the tapped view
 * with each field. refreshUserInfo redraws the account area from LoginManager and AppUpdateApi on
 * initData, onVisible and onVisibilityChanged, and both visibility callbacks also request a new ad
 * each time.
 */
package com.rensato.user.ui.fragment;

import account.AppUpdateApi;
import account.LoginManager;

import ad.AdManager;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppContext;

import user.ui.binding.MineFragmentBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.base.BaseBindingFragment;
import com.rensato.com_res.union.HorizontalPureImageBanner;
import com.rensato.com_res.weight.layout.SettingBar;
import com.rensato.image.ImageHelper;
import com.rensato.user.R;
import com.lx.sdk.ads.LXError;
import com.lx.sdk.ads.nativ.LXNativeRenderData;

import java.util.List;

import app.ads2.NativeAdLoader;

import router.DramaRouter;

import util.DensityUtil2;

@Route(path = "/user/mine_fragment")
public class MineFragment extends BaseBindingFragment<BaseBindingActivity<?>, MineFragmentBinding> {

    //-----userInfo
    public AppCompatTextView statusText, nameText, idText;
    public AppCompatImageView avatarFrame, avatarImage, settingsBar;
    public SettingBar feedbackBar, versionBar, historyBar, customerServiceBar;
    public View messageBar, cacheBar;
    public ConstraintLayout loginLayout;
    public HorizontalPureImageBanner adBanner;
    /***
     * 初始化数据
     */
    @Override
    public void initData() {
        refreshUserInfo();
        // Fills the version bar's right text by formatting the user_version_name resource with the
        // app's version name.
        versionBar.setRightText(String.format(getString(R.string.user_version_name), AppContext.getAppVersionName()));

    }

    /***
     * 绑定控件
     */
    @Override
    public void initView() {
        // statusText is bound to the userId view and shows the ID line; idText is bound to
        // userLoginOut and is the view whose tap logs out.
        statusText = getBinding().userId;
        nameText = getBinding().userName;
        idText = getBinding().userLoginOut;
        loginLayout = getBinding().userInfoLayout;
        avatarImage = getBinding().userAvatar;
        settingsBar = getBinding().userSetting;

        feedbackBar = getBinding().userFeedback;
        messageBar = getBinding().userMsg;
        versionBar = getBinding().userVersionInfo;
        historyBar = getBinding().userWatchHistory;
        customerServiceBar=getBinding().userContactCustomerService;
        adBanner = getBinding().adContainer;

        // Gives the settings icon a 20dp top margin, converted to pixels.
        setMargins(settingsBar, 0, DensityUtil2.dp2px(20f), 0, 0);
        setViews(feedbackBar, messageBar, historyBar,
                cacheBar, loginLayout, customerServiceBar, idText, settingsBar);
    }



    @Override
    public void onVisible() {
        super.onVisible();
        // Re-reading login state every time the page shows picks up changes made on other screens,
        // such as a login finished elsewhere.
        refreshUserInfo();
        loadAd();
    }

    /***
     * 刷新用户信息，用于状态变更
     */

    public final void refreshUserInfo() {
        log(" isLogin: " + LoginManager.isLogin());
        // Logged out: the login area is clickable, the logout view is hidden, and the default
        // avatar and sign-in prompt are shown.
        if (!LoginManager.isLogin()) {
            loginLayout.setClickable(true);
            idText.setVisibility(View.GONE);

            nameText.setText(getString(R.string.user_click_sign_in));
            avatarImage.setImageResource(R.drawable.user_avatar_default);
            statusText.setText("当前账号未登录");

            return;
        }
        String userNickname = "";
        // An empty nickname falls back to the fixed logged-in text.
        if (!TextUtils.isEmpty(AppUpdateApi.getNickname())) {
            userNickname = AppUpdateApi.getNickname();
        } else {
            userNickname = "已登录";
        }

        String avatarUrl = AppUpdateApi.getAvatarUrl();

        // An empty avatar URL shows the default avatar instead of loading an image.
        if (!TextUtils.isEmpty(avatarUrl)) {
            ImageHelper
                    .displayCircleImage(avatarUrl, avatarImage);
        } else {
            avatarImage.setImageResource(R.drawable.user_avatar_default);
        }
        nameText.setText(userNickname);
        // Logged in: the login area stops taking taps and the logout view appears.
        loginLayout.setClickable(false);
        idText.setVisibility(View.VISIBLE);
        // The ID line is the user_id resource formatted with AppUpdateApi.getUserId().
        statusText.setText(String.format(getString(R.string.user_id), AppUpdateApi.getUserId()));
    }


    @Override
    public void onClickEvent(View view) {
        super.onClickEvent(view);
        if (view == customerServiceBar) {
            DramaRouter.startActivity("/user/c_s_activity");
        } else if (view == loginLayout) {

            // With AdManager enabled a login-area tap opens the user center; otherwise it starts
            // login from the host activity.
            if (AdManager.getInstance().isEnabled()) {

                //打开会员中心
                LoginManager.openUserCenter();
            } else LoginManager.login(getHostActivity());


        } else if (view == messageBar) {
            DramaRouter.openMessageCenter();
        } else if (view == cacheBar) {
            //跳转到缓存界面
            DramaRouter.openCache();

        } else if (view == feedbackBar) {
            DramaRouter.startActivity("/user/f_b_activity");
        } else if (view == historyBar) {
            DramaRouter.startActivity("/user/w_h_activity");
        } else if (view == settingsBar) {
            //设置中心
            DramaRouter.startActivity("/user/setting_activity");
        } else if (view == idText) {
            // The page is reset to the logged-out look before logout runs, matching the logged-out
            // branch of refreshUserInfo; the fragment then registers itself as a login listener.
            loginLayout.setClickable(true);
            idText.setVisibility(View.GONE);
            nameText.setText(getString(R.string.user_click_sign_in));
            avatarImage.setImageResource(R.drawable.user_avatar_default);
            statusText.setText("当前账号未登录");
            LoginManager.logout();
            LoginManager.addLoginListener(this);
        }
    }
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        refreshUserInfo();
        loadAd();
    }


    @Override
    public MineFragmentBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return MineFragmentBinding.inflate(inflater,container,false);
    }


    public final void loadAd(){
        // Requests native ads for one position ID, with the host activity as context.
        NativeAdLoader.getInstance().loadAdWithPosId(getActivity(), "YOUR_AD_POSITION_ID",
                new NativeAdLoader.NativeAdListener() {
                    @Override
                    public void onLoaded(List<LXNativeRenderData> list) {
                        // The banner is shown first and hidden again for a null or empty list;
                        // with three entries only the first is rendered.
                        adBanner.setVisibility(View.VISIBLE);
                        if (list == null || list.size() <= 0) {
                            adBanner.setVisibility(View.GONE);
                            return;
                        }

                        adBanner.renderAd(list.get(0));
                    }

                    @Override
                    public void onFailed(LXError lxError) {
                        // A failed load hides the banner.
                        adBanner.setVisibility(View.GONE);

                    }
                });
    }

}
