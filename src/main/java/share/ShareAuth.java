/*
 * Bridges the UM social library's authorization events to the app's own AuthCallback. AuthListener
 * resolves the SHARE_MEDIA channel to a SharePlatform once, when it is constructed, and then
 * forwards start, success, error and cancel to the callback. On success, the raw key/value map
 * from the library is turned into an AuthUser. AuthUser reads each field from one of two possible
 * keys, decrypts the mobile number, and normalises gender to an int.
 */
package share;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.UMDYUtils;

import java.util.Map;

public final class ShareAuth {

    public interface AuthCallback {

        /**
         * 授权回调成功
         *
         * @param platform 分享渠道
         * @param user     获取的授权后用户信息
         */
        void onAuthSuccess(final SharePlatform platform, final AuthUser user);

        /**
         * 授权出现异常
         *
         * @param platform 分享渠道
         * @param t        授权异常
         */
        void onAuthError(final SharePlatform platform, final Throwable t);

        /**
         * 授权触发回调开始执行
         *
         * @param platform 分享渠道
         */
        void onAuthStart(final SharePlatform platform);

        /**
         * 用户取消授权/登陆
         *
         * @param platform 分享渠道
         */
        void onAuthCancel(final SharePlatform platform);

    }

    /**
     * Holds the callback only until the first terminal event arrives. After that, later events are
     * dropped.
     */
    public static final class AuthListener implements UMAuthListener {

        /**
         * 目前选择的需要进行授权的渠道
         */
        public final SharePlatform channel;
        /**
         * 授权回调
         */
        @Nullable
        public AuthCallback callback;

        public AuthListener(final SHARE_MEDIA channel, @Nullable final AuthCallback cb) {
            this.callback = cb;
            // Only WEIXIN, QQ and BYTEDANCE are mapped. Any other SHARE_MEDIA, SINA included,
            // makes the constructor throw IllegalStateException.
            switch (channel) {
                case WEIXIN:
                    this.channel = SharePlatform.WECHAT;
                    break;
                case QQ:
                    this.channel = SharePlatform.QQ;
                    break;
                case BYTEDANCE:
                    this.channel = SharePlatform.DOUYIN;
                    break;
                default:
                    throw new IllegalStateException("are you ok?");
            }
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            // The field is read into a local once, so the null check and the call use the same
            // reference.
            AuthCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onAuthStart(this.channel);
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media,
                               int i,
                               Map<String, String> map) {
            if (this.callback == null) {
                return;
            }
            Logger.d(map.keySet());
            this.callback.onAuthSuccess(this.channel, new AuthUser(map));
            // Clearing the callback means only the first of complete, error or cancel reaches it.
            // onStart leaves the callback in place.
            this.callback = null;
        }

        @Override
        public void onError(SHARE_MEDIA share_media,
                            int i,
                            Throwable t) {
            // The stack trace is printed even when no callback remains to be told.
            t.printStackTrace();
            AuthCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onAuthError(this.channel, t);
            this.callback = null;
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            AuthCallback callback = this.callback;
            if (callback == null) {
                return;
            }
            callback.onAuthCancel(this.channel);
            this.callback = null;
        }
    }


    public static final class AuthUser {
        public final String userId;
        public final String nickname;
        public final String openId;
        public final String avatarUrl;
        public final String accessToken;
        public final String city;
        public final String province;
        public final String mobile;
        public final int    gender;


        public AuthUser(Map<String, String> userInfo) {
            // If the first key's value is null or empty, the alternate key is read instead. For
            // example, a map without "uid" but with "union_id" = "u9" gives userId "u9".
            this.userId = userInfo.get(TextUtils.isEmpty(userInfo.get("uid")) ? "union_id" : "uid");
            this.nickname = userInfo.get(TextUtils.isEmpty(userInfo.get("name")) ? "nickname" : "name");
            this.openId = userInfo.get(TextUtils.isEmpty(userInfo.get("openid")) ? "open_id" : "openid");
            this.avatarUrl = userInfo.get(TextUtils.isEmpty(userInfo.get("iconurl")) ? "avatar" : "iconurl");
            this.accessToken = userInfo.get("accessToken");
            this.city = userInfo.get("city");
            this.province = userInfo.get("province");
            String encryptMobile;
            try {
                // Any failure while decrypting, including a missing "encrypt_mobile" entry, leaves
                // mobile as an empty string rather than null.
                encryptMobile = UMDYUtils.decryptMobileNumber(userInfo.get("encrypt_mobile"));
            } catch (Throwable t) {
                t.printStackTrace();
                encryptMobile = "";
            }

            this.mobile = encryptMobile;
            final String sex = userInfo.get("gender");
            // Gender mapping: "男" gives 1, "女" gives 0, and a null or empty value gives -1. Any
            // other text is parsed as a number, so "2" gives 2.
            int gender = -1;
            if ("男".equals(sex)) {
                gender = 1;
            } else if ("女".equals(sex)) {
                gender = 0;
            } else if (!TextUtils.isEmpty(sex)) {
                // A non-numeric value makes parseInt throw NumberFormatException, which propagates
                // out of the constructor.
                gender = Integer.parseInt(sex);
            }
            this.gender = gender;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getCity() {
            return city;
        }

        public String getUserId() {
            return userId;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenId() {
            return openId;
        }

        public String getProvince() {
            return province;
        }

        public int getGender() {
            return gender;
        }

        public String getAccessToken() {
            return accessToken;
        }

        /**
         * Only a gender of 1 counts, so the unknown value -1 also returns false.
         */
        public boolean isMale() {
            return this.gender == 1;
        }
    }
}
