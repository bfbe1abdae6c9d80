/*
 * Default server settings: form-encoded bodies, the default cache mode, and Long.MAX_VALUE as the
 * cache timeout.
 */
package app.http2;

import androidx.annotation.NonNull;

import com.rensato.http.config.IRequestServer;
import com.rensato.http.model.BodyType;
import com.rensato.http.model.CacheMode;

/**
 * 框架自定义扩展方法
 *
 */
public final class RequestServerDefaults {

    public static @NonNull BodyType getBodyType(IRequestServer requestServer) {
        return BodyType.FORM;
    }

    public static @NonNull CacheMode getCacheMode(IRequestServer requestServer) {
        return CacheMode.DEFAULT;
    }

    public static long getCacheTimeout(IRequestServer requestServer) {
        // 缓存超时时间为永久
        return Long.MAX_VALUE;
    }
}
