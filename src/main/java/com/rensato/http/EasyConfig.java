/*
 * Holds the global network settings: an OkHttpClient fixed at creation, plus a server, result
 * handler, interceptor and retry count set by chained calls. getInstance sees nothing until into()
 * publishes the instance. into() refuses to publish without a server and a handler, so requests
 * can rely on both being non-null.
 */
package com.rensato.http;

import com.rensato.http.config.IRequestHandler;
import com.rensato.http.config.IRequestInterceptor;
import com.rensato.http.config.IRequestServer;

import okhttp3.OkHttpClient;

/**
 * 网络请求全局配置：客户端、服务器、结果处理器、拦截器与重试次数
 */
public final class EasyConfig {

    /**
     * Volatile so that the instance published by into() is seen by the OkHttp callback threads
     * that read it.
     */
    private static volatile EasyConfig sConfig;

    private final OkHttpClient mClient;
    private IRequestServer mServer;
    private IRequestHandler mHandler;
    private IRequestInterceptor mInterceptor;
    private boolean mLogEnabled = true;
    private int mRetryCount;

    public static EasyConfig getInstance() {
        if (sConfig == null) {
            throw new IllegalStateException("You haven't initialized the configuration yet");
        }
        return sConfig;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    private EasyConfig(OkHttpClient client) {
        mClient = client;
    }

    public EasyConfig setServer(IRequestServer server) {
        mServer = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        mHandler = handler;
        return this;
    }

    public EasyConfig setInterceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        mLogEnabled = enabled;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        // Negative counts become 0; for example, -3 gives no retries.
        mRetryCount = Math.max(count, 0);
        return this;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public IRequestServer getServer() {
        return mServer;
    }

    public IRequestHandler getHandler() {
        return mHandler;
    }

    public IRequestInterceptor getInterceptor() {
        return mInterceptor;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void into() {
        if (mServer == null || mHandler == null) {
            throw new IllegalArgumentException("The server and the handler must be set");
        }
        // Calling into() again replaces the global configuration for every later read.
        sConfig = this;
    }
}
