/*
 * Default interceptor hooks: nothing is added before a request is sent, and both the OkHttp
 * request and the OkHttp response pass through unchanged.
 */
package app.http2;

import androidx.annotation.NonNull;

import com.rensato.http.config.IRequestInterceptor;
import com.rensato.http.model.HttpHeaders;
import com.rensato.http.model.HttpParams;
import com.rensato.http.request.HttpRequest;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 框架自定义扩展方法
 *
 */
public final class HttpInterceptorDefaults {

    /**
     * Leaves params and headers exactly as the request built them.
     */
    public static void beforeRequest(IRequestInterceptor requestInterceptor, @NonNull HttpRequest httpRequest, @NonNull HttpParams params, @NonNull HttpHeaders headers) {
    }

    /**
     * Returning the same object means the request goes out as it was built.
     */
    public static @NonNull Request interceptRequest(IRequestInterceptor requestInterceptor, @NonNull HttpRequest httpRequest, @NonNull Request okHttpRequest) {
        return okHttpRequest;
    }

    /**
     * The response reaches later handling untouched.
     */
    public static @NonNull Response interceptResponse(IRequestInterceptor requestInterceptor, HttpRequest httpRequest, Response okHttpResponse) {
        return okHttpResponse;
    }
}
