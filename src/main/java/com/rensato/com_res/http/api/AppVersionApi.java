/*
 * Parameterless request whose only content is the relative endpoint path returned by getApi().
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 最新版本信息
 */
public final class AppVersionApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/app/version";
    }
}
