/*
 * Holds the device OAID in one lazily created shared instance. requestOaid asks OaidClient only
 * when the cache holds no value. The callback stores a non-empty id both in memory and through
 * GlobalCacheUtils. getOaid prefers the in-memory value and falls back to the cache.
 */
package com.rensato.com_res.util;

import android.content.Context;
import android.text.TextUtils;

import com.rensato.cache.GlobalCacheUtils;
import com.orhanobut.logger.Logger;

import app.util.AppContext;
import oaid.OaidCallback;
import oaid.OaidClient;
import oaid.OaidLog;

/**
 * Desc :OAID获取工具类
 */
public class OaidHelper {
    public String oaid;
    public boolean enabled = true;

    public static OaidHelper instance;

    public static OaidHelper getInstance() {
        if (instance == null) {
            instance = new OaidHelper();
        }
        return instance;
    }

    public void initSdk() {
        if (AppContext.isDebug()) {
           OaidLog.enable();
        }
    }

    public String getOaid() {
        // Until the callback succeeds in this process, the cached value is returned, which may
        // itself be empty.
        if (TextUtils.isEmpty(oaid)) {
            return GlobalCacheUtils.getOAID();
        }
        return oaid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void requestOaid(final Context context) {
        // Any Throwable from the cache read or the client call is swallowed, so a failed request
        // just leaves the OAID unset.
        try {
            String oaid = GlobalCacheUtils.getOAID();
            if (!TextUtils.isEmpty(oaid)) {
                return;
            }
            OaidClient.getOaid(context, oaidCallback);
        } catch (Throwable throwable) {
        }
    }

    public final OaidCallback oaidCallback = new OaidCallback() {

        @Override
        public void onSuccess(String id) {
            Logger.d(id);
            // Empty ids are ignored, leaving any earlier value in place.
            if (!TextUtils.isEmpty(id)) {
                oaid = id;
                GlobalCacheUtils.setOAID(id);
            }
        }

        @Override
        public void onError(Exception exception) {
            Logger.d(exception);
        }
    };
}
