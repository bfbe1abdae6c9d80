/*
 * Resolves the app's distribution channel name and compares a given name against known channel
 * constants. getChannel returns the test channel in debug builds. Otherwise it reads the packaged
 * channel through ChannelReader with the default channel as fallback, and a null or empty result
 * also falls back to the default, so the result is never empty. The is-checks take the channel
 * string from the caller rather than calling getChannel themselves.
 */
package com.rensato.com_res.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.util.AppContext;
import channel.ChannelReader;

public class ChannelUtils {
    public static final String CHANNEL_TEST = "test";
    public static final String CHANNEL_HOAYOO = "hoayoo";//默认渠道包
    /** 云云渠道包 */
    public static final String CHANNEL_YUNYUN = "yunyun";
    public static final String CHANNEL_360 = "_360";
    public static final String CHANNEL_XIAOMI = "xiaomi";
    public static final String CHANNEL_YINGYONGBAO = "yingyongbao";
    public static final String CHANNEL_UC = "uc";
    public static final String CHANNEL_SOGOUMOBILE = "sogoumobile";
    public static final String CHANNEL_BAIDU = "baidu";
    public static final String CHANNEL_LENOVO = "lenovo";
    public static final String CHANNEL_SAMSUNG = "samsung";
    public static final String CHANNEL_WANDOUJIA = "wandoujia";
    public static final String CHANNEL_HUAWEI = "huawei";
    public static final String CHANNEL_VIVO = "vivo";
    public static final String CHANNEL_MEIZU = "meizu";
    public static final String CHANNEL_OPPO = "oppo";
    @NonNull
    public static String getChannel() {
        // Debug builds never read the packaged channel, so channel checks in debug see the test
        // value.
        if (AppContext.isDebug()) {
            return CHANNEL_TEST;
        }
        String market = ChannelReader.getChannel(AppContext.getContext(), CHANNEL_HOAYOO);
        // TextUtils.isEmpty covers both null and "" from the reader.
        return !TextUtils.isEmpty(market) ? market : CHANNEL_HOAYOO;
    }

    /**
     * Exact, case-sensitive comparison; the argument must be non-null because equals is called on
     * it, which holds for every is-check here.
     */
    public static boolean isXiaomi(String channel){
        if(!channel.equals(CHANNEL_XIAOMI)){
            return false;
        }
        return true;
    }

    public static boolean isVivo(String channel){
        if(!channel.equals(CHANNEL_VIVO)){
            return false;
        }
        return true;
    }
    public static boolean isHuawei(String channel){
        if(!channel.equals(CHANNEL_HUAWEI)){
            return false;
        }
        return true;
    }
}
