/*
 * Full server configuration covering host, client, body type and cache settings. The body type and
 * cache defaults are delegated to RequestServerDefaults, so an implementation only has to supply
 * the host.
 */
package com.rensato.http.config;

import com.rensato.http.model.BodyType;
import com.rensato.http.model.CacheMode;

import app.http2.RequestServerDefaults;

/**
 * 请求服务配置
 */
public interface IRequestServer extends IRequestHost, IRequestClient, IRequestType, IRequestCache {

    @Override
    default BodyType getBodyType() {
        return RequestServerDefaults.getBodyType(this);
    }

    @Override
    default CacheMode getCacheMode() {
        return RequestServerDefaults.getCacheMode(this);
    }

    @Override
    default long getCacheTime() {
        return RequestServerDefaults.getCacheTimeout(this);
    }
}
