/*
 * Default request-handler hooks. The start and download callbacks do nothing, and failures are
 * handed to the handler's own requestFail. Caching is switched off, because readCache yields no
 * object and shouldUseCache answers false. The generic type is worked out by EasyHttpUtils.
 */
package app.http2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rensato.http.EasyHttpUtils;
import com.rensato.http.config.IRequestHandler;
import com.rensato.http.request.HttpRequest;

import java.io.File;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 框架自定义扩展方法
 *
 */
public final class RequestHandlerHelper {

    public static void onStart(IRequestHandler requestHandler) {
    }

    /**
     * Whatever exception requestFail returns replaces e for the caller.
     */
    public static @NonNull Exception onFail(IRequestHandler requestHandler, @NonNull HttpRequest httpRequest, @NonNull Exception e) {
        return requestHandler.requestFail(httpRequest, e);
    }

    public static @Nullable Object readCache(IRequestHandler requestHandler, @NonNull HttpRequest httpRequest, @NonNull Type type, long cacheTime) {
        // No cached object is ever offered to the caller.
        return null;
    }

    public static boolean shouldUseCache(IRequestHandler requestHandler, @NonNull HttpRequest httpRequest, @NonNull Response response, @NonNull Object cacheResult) {
        return false;
    }

    public static void onDownloadStart(IRequestHandler requestHandler, @NonNull HttpRequest httpRequest, @NonNull File file) {
    }

    public static void onDownloadSuccess(IRequestHandler requestHandler, @NonNull HttpRequest httpRequest, @NonNull Response response, @NonNull File file) throws Exception {

    }

    /**
     * The type is derived from the listener object alone.
     */
    public static Type getGenericType(IRequestHandler requestHandler, Object listener) {
        return EasyHttpUtils.getGenericType(listener);
    }
}
