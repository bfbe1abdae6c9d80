/*
 * Supplies the OkHttpClient for requests, by default obtained from HttpClientHelper with this
 * object.
 */
package com.rensato.http.config;

import app.http2.HttpClientHelper;

import okhttp3.OkHttpClient;

public interface IRequestClient {

    default OkHttpClient getOkHttpClient() {
        return HttpClientHelper.getOkHttpClient(this);
    }
}
