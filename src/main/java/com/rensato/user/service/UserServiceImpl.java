/*
 * Implements UserService as a service registered with ARouter under a route path, and forwards
 * every session read, write and listener call to the UserManager singleton. It keeps no state of
 * its own, so each value is whatever UserManager.getInstance() holds at the moment of the call.
 */
package com.rensato.user.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import share.ShareAuth;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rensato.com_res.service.UserService;

import manager.UserManager;

import network.http.HttpCallback;

import episodemodel.UserInfo;
import episodemodel.VersionInfo;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/user/service")
public class UserServiceImpl implements UserService {
    @Override
    public Fragment createFragment(Context context) {
        // Returns no fragment, so callers must be ready for a null result.
        return null;
    }

    @Override
    public void fetchUserProfile(LifecycleOwner owner, @NonNull HttpCallback<VersionInfo> callback) {
        // Registration is tied to the given lifecycle owner, and UserManager decides when the
        // callback is invoked.
        UserManager.getInstance().observeUserInfo(owner, callback);
    }

    @Override
    public void setAuthListener(ShareAuth.AuthUser authUser) {
        // Passes the listener straight to UserManager's addLoginListener and keeps no reference to
        // it here.
        UserManager.getInstance().addLoginListener(authUser);
    }

    @Override
    public long getUserId() {
        return UserManager.getInstance().getUserId();
    }

    @Override
    public String getToken() {
        return UserManager.getInstance().getToken();
    }

    public String getNickname() {
        return UserManager.getInstance().getNickname();
    }

    @Override
    public String getAvatar() {
        return UserManager.getInstance().getAvatar();
    }

    @Override
    public UserInfo getUserInfo() {
       return UserManager.getInstance().getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfo info) {
        UserManager.getInstance().setUserInfo(info);
    }

    /**
     * The context argument is not used, because ARouter builds the navigation from the path alone.
     */
    public void openMainActivity(Context context) {
        ARouter.getInstance().build("/home/main_activity").navigation();
    }

    /**
     * Nothing to set up: the session is read when asked for.
     */
    @Override
    public void setup(Context context) {
    }

    /**
     * Like setup, this does no work when the service is created.
     */
    @Override
    public void init(Context context) {

    }
}
