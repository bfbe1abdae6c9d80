/*
 * Login contract covering state checks, login and logout, auto-login and login-required flags, and
 * lifecycle-bound state observation.
 */
package com.rensato.com_res.service;

import androidx.lifecycle.LifecycleOwner;

public interface LoginService extends IARouterService {
  boolean isLogin();
  void login();
  void logout();
  void setAutoLogin(boolean auto);
  boolean checkLogin();
  void setLoginRequired(boolean required);
  void observeLoginState(LifecycleOwner owner);
}
