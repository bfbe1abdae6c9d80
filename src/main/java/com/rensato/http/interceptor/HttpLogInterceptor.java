/*
 * Routes each OkHttp logging line to Logger at debug level, for use as the logger of an
 * HttpLoggingInterceptor.
 */
package com.rensato.http.interceptor;

import androidx.annotation.NonNull;

import com.orhanobut.logger.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * OkHttp 日志输出到 Logger
 */
public final class HttpLogInterceptor implements HttpLoggingInterceptor.Logger {

    @Override
    public void log(@NonNull String message) {
        Logger.d(message);
    }
}
