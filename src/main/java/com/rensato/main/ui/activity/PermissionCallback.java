/*
 * Handles the result of the READ_PHONE_STATE request made by MainActivity. Granted or denied, it
 * clears the first-launch flag, requests the OAID, logs in with the held activity, and initializes
 * the status and notification helpers. Only a grant also installs an AdCallback on AdManager.
 * runUpdateCheck, reached through the static triggerUpdateCheck, requests an ad for the held
 * activity.
 */
package com.rensato.main.ui.activity;

import ad.AdManager;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;
import com.rensato.com_res.util.ChannelUtils;
import com.rensato.com_res.util.OaidHelper;

import app.util.AppContext;

import account.LoginManager;

import java.util.List;

import listener.AdCallback;

import share.NotificationHelper;

import status.StatusHelper;

public class PermissionCallback implements OnPermissionCallback {

    private final MainActivity activity;

    public PermissionCallback(MainActivity activity) {
        this.activity = activity;
    }

    public static void triggerUpdateCheck(PermissionCallback callback) {
        callback.runUpdateCheck();
    }

    @Override
    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
        //权限请求成功
        LoginManager.setFirstLaunch(false);
        // 请求获取 OAID 标识
        OaidHelper.getInstance().requestOaid(AppContext.getContext());
        // 刷新登录状态
        LoginManager.login(activity);
        StatusHelper.init();
        NotificationHelper.init(AppContext.getContext(), ChannelUtils.getChannel(), AppContext.isDebug());
        // The ad callback is given this PermissionCallback instance, and only this granted path
        // installs it.
        AdManager.getInstance().setCallback(new AdCallback(this));
    }

    @Override
    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
        //权限请求失败
        LoginManager.setFirstLaunch(false);
        // 请求获取 OAID 标识
        OaidHelper.getInstance().requestOaid(AppContext.getContext());
        // 刷新登录状态
        LoginManager.login(activity);
        // 重置状态
        StatusHelper.init();
        NotificationHelper.init(AppContext.getContext(), ChannelUtils.getChannel(), AppContext.isDebug());
    }

    private void runUpdateCheck() {
        AdManager.getInstance().requestAd(activity);
    }
}
