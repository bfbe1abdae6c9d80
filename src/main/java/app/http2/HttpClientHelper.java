/*
 * Supplies the OkHttpClient for a request client by returning the one held by the EasyConfig
 * singleton.
 */
package app.http2;

import androidx.annotation.NonNull;

import com.rensato.http.EasyConfig;
import com.rensato.http.config.IRequestClient;

import okhttp3.OkHttpClient;

/**
 * 框架自定义扩展方法
 *
 */
public final class HttpClientHelper {

    public static @NonNull OkHttpClient getOkHttpClient(IRequestClient requestClient) {
        return EasyConfig.getInstance().getClient();
    }
}
