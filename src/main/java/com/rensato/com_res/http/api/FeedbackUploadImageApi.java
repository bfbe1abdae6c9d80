/*
 * Endpoint path for uploading a feedback image; the class declares no fields of its own.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 反馈图片上传（Multipart 请求体）
 */
public final class FeedbackUploadImageApi implements IRequestApi {

    @Override
    public String getApi() {
        return "api/feedback/upload";
    }
}
