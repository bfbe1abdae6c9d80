/*
 * Exposes the current user session through a single instance that stores nothing itself; every
 * getter and setter forwards to AppUpdateApi. observeUserInfo in fact runs the app update check,
 * and addLoginListener stores third-party auth data rather than adding a listener.
 */
package manager;

import androidx.lifecycle.LifecycleOwner;

import account.AppUpdateApi;
import episodemodel.UserInfo;
import episodemodel.VersionInfo;
import network.http.HttpCallback;
import share.ShareAuth;

/**
 * 当前用户：会话（用户 id、token、昵称、头像）保存在 AppUpdateApi 的本地存储中
 */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** 服务器上的最新版本信息 */
    public void observeUserInfo(LifecycleOwner owner, HttpCallback<VersionInfo> callback) {
        AppUpdateApi.checkUpdate(owner, callback);
    }

    /** 第三方授权得到的资料 */
    public void addLoginListener(ShareAuth.AuthUser authUser) {
        AppUpdateApi.setAuthUser(authUser);
    }

    public long getUserId() {
        return AppUpdateApi.getUserId();
    }

    public String getToken() {
        return AppUpdateApi.getToken();
    }

    public String getNickname() {
        return AppUpdateApi.getNickname();
    }

    public String getAvatar() {
        return AppUpdateApi.getAvatarUrl();
    }

    public UserInfo getUserInfo() {
        // Builds a fresh UserInfo from the four getters on each call, so edits to it are not
        // stored until passed to setUserInfo.
        UserInfo info = new UserInfo();
        info.customerId = getUserId();
        info.token = getToken();
        info.nickname = getNickname();
        info.avatar = getAvatar();
        return info;
    }

    public void setUserInfo(UserInfo info) {
        AppUpdateApi.saveSession(info);
    }
}
