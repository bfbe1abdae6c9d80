/*
 * Builds one OkHttpClient and installs it as EasyHttp's global configuration. The client gets
 * three-second read, write and connect timeouts, plus a body-level logging interceptor in debug
 * builds only. The server choice, a request handler tied to the Application, a retry count of one,
 * and a request interceptor are set on EasyConfig before into() is called. The interceptor adds
 * JSON content-type, signature and timestamp headers.
 */
package network.http;

import android.app.Application;

import androidx.annotation.NonNull;

import com.hjq.gson.factory.GsonFactory;
import com.rensato.com_res.http.model.RequestHandler;
import com.rensato.com_res.util.ChannelUtils;
import com.rensato.http.EasyConfig;
import com.rensato.http.config.IRequestInterceptor;
import com.rensato.http.interceptor.HttpLogInterceptor;
import com.rensato.http.model.HttpHeaders;
import com.rensato.http.model.HttpParams;
import com.rensato.http.request.HttpRequest;

import security.SignatureUtil;
import server.ProductionServerConfig;
import server.TestServerConfig;
import app.util.AppContext;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * HTTP 客户端配置类
 * <p>
 * 负责初始化 EasyHttp 框架的全局配置。
 */
public final class EasyHttpConfigurator {

    public static void init(Application application) {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // 超时配置
        builder.readTimeout(3000, TimeUnit.MILLISECONDS);
        // Each limit applies to its own phase, so one slow request can take longer than three
        // seconds in total.
        builder.writeTimeout(3000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(3000, TimeUnit.MILLISECONDS);

        // 日志拦截器（仅调试模式）
        if (AppContext.isDebug()) {
            // Level.BODY logs headers and full request and response bodies, including the
            // signature header, through the supplied HttpLogInterceptor.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogInterceptor());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        // The test server is chosen if the build is debug or the channel equals "test". equals is
        // called on the literal, so a null channel selects production instead of throwing.
        EasyConfig.with(builder.build())
                .setLogEnabled(false)
                .setServer(AppContext.isDebug() || "test".equals(ChannelUtils.getChannel()) ?
                        new TestServerConfig() : new ProductionServerConfig())
                .setHandler(new RequestHandler(application))
                .setRetryCount(1)
                .setInterceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest,
                                                   @NonNull HttpParams params,
                                                   @NonNull HttpHeaders headers) {
                        String json = GsonFactory.newGsonBuilder()
                                .disableHtmlEscaping()
                                .create().toJson(params.getParams());
                        // The timestamp is generated after signing and is not part of the signed
                        // JSON.
                        headers.put("Content-Type", "application/json");
                        headers.put("signature", SignatureUtil.sign(json));
                        headers.put("timestamp", String.valueOf(System.currentTimeMillis()));
                    }
                })
                .into();
    }
}
