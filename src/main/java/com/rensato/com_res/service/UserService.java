/*
 * User contract that stores the current user's info and exposes the user's id, token and avatar.
 * It also registers an auth listener and fetches the profile through a non-null, lifecycle-bound
 * callback.
 */
package com.rensato.com_res.service;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import share.ShareAuth;

import episodemodel.UserInfo;
import episodemodel.VersionInfo;

import network.http.HttpCallback;

public interface UserService extends IARouterService {
  void setAuthListener(ShareAuth.AuthUser authListener);

  void setUserInfo(UserInfo userinfo);

  UserInfo getUserInfo();
  long getUserId();
  String getToken();
  String getAvatar();

  void fetchUserProfile(LifecycleOwner lifecycleOwner, @NonNull HttpCallback<VersionInfo> callback);
}
