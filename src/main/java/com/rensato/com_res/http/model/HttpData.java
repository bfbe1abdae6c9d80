/*
 * Wraps a server response as a code, a message and a typed payload, with the response headers kept
 * alongside. It implements ApiResult, so callers read the payload through getResult and test the
 * outcome through isSuccess. The headers are left out of toString.
 */
package com.rensato.com_res.http.model;

import androidx.annotation.Nullable;

import result.ApiResult;
import result.ResultHelper;

import java.io.Serializable;

import okhttp3.Headers;

public class HttpData<T> implements ApiResult<T>, Serializable {

    /** 返回码 */
    private int code;
    /** 提示语 */
    private String msg;
    /** 数据 */
    private T data;

    /** 服务器响应头 */
    @Nullable
    private Headers responseHeaders;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public T getResult() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        // Success needs a zero code and the exact, case-sensitive message "success". A zero code
        // with any other message, or with a null message, counts as failure.
        return code == 0 && "success".equals(msg);
    }

    /**
     * 请 Token 校验失败，可能是 Token 过期了
     */
    public boolean isTokenInvalidation() {
        return code == 1001;
    }

    @Nullable
    public Headers getResponseHeaders() {
        return responseHeaders;
    }

    public void setResponseHeaders(@Nullable Headers responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    @Override
    public String toString() {
        return "HttpData{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public int id() {
        return ResultHelper.getId(this);
    }
}
