/*
 * Stand-in for the UMeng share SDK's sign-in entry (an outside sign-in service). Signing in through
 * a platform answers the profile of this device's account on it: an open id made from the device's
 * ANDROID_ID and the platform, and a name after the platform; no platform app is opened.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        mHandler.post(() -> {
            listener.onStart(media);
            String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            String openId = UUID.nameUUIDFromBytes((device + "/" + media).getBytes(StandardCharsets.UTF_8)).toString();
            Map<String, String> profile = new HashMap<>();
            profile.put("uid", openId);
            profile.put("openid", openId);
            profile.put("name", media.name().toLowerCase() + "用户");
            listener.onComplete(media, ACTION_GET_PROFILE, profile);
        });
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
