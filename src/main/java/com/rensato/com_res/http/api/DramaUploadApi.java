/*
 * Upload request holding one data string and an int source, each set by a chainable setter and
 * null or 0 until set.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 上传短剧目录
 */
public final class DramaUploadApi implements IRequestApi {

    private String data;
    private int source;

    @Override
    public String getApi() {
        return "api/drama/upload";
    }

    public DramaUploadApi setData(String data) {
        this.data = data;
        return this;
    }

    public DramaUploadApi setSource(int source) {
        this.source = source;
        return this;
    }
}
