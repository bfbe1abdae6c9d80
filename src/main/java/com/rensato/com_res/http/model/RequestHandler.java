/*
 * Turns raw OkHttp responses into the type a request asks for, and maps transport failures to
 * exceptions with localized messages. requestSuccess returns the Response itself, the body text,
 * or a Gson-parsed object, in that order of checks. HTTP errors, a missing body, bad JSON and an
 * HttpData reporting token invalidation all become exceptions. requestFail sorts failures by type,
 * and then by message, into localized exceptions.
 */
package com.rensato.com_res.http.model;

import android.app.Application;

import com.google.gson.JsonParseException;
import com.hjq.gson.factory.GsonFactory;
import com.rensato.com_res.R;
import com.rensato.http.config.IRequestHandler;
import com.rensato.http.request.HttpRequest;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 请求结果处理：HTTP 错误、空响应、解析失败和 Token 失效都变成带提示语的异常；
 * 业务失败（code 不为 0）照常返回，由调用方判断 isSuccess
 */
public final class RequestHandler implements IRequestHandler {

    /**
     * Source of every localized message the handler puts into its exceptions.
     */
    private final Application mApplication;

    public RequestHandler(Application application) {
        mApplication = application;
    }

    @Override
    public Object requestSuccess(HttpRequest<?> httpRequest, Response response, Type type) throws Exception {
        // Checked before the status code, so a caller asking for Response gets even 4xx/5xx
        // responses untouched and must close the body itself.
        if (Response.class.equals(type)) {
            return response;
        }
        // isSuccessful covers codes 200–299; a 404, for example, becomes an IOException carrying
        // the code and message.
        if (!response.isSuccessful()) {
            throw new IOException(mApplication.getString(R.string.http_response_error)
                    + ", responseCode: " + response.code() + ", message: " + response.message());
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new IOException(mApplication.getString(R.string.http_response_null_body));
        }
        // OkHttp bodies can be read only once, so the text is kept here and reused for both the
        // String and parsed paths.
        String text = body.string();
        // A String caller gets the raw text with no JSON check and no token check.
        if (String.class.equals(type)) {
            return text;
        }
        final Object result;
        try {
            // A new Gson is built for every response. Gson returns null for empty text, so an
            // empty body passes through as null.
            result = GsonFactory.newGsonBuilder().create().fromJson(text, type);
        } catch (JsonParseException e) {
            // Wraps the Gson error so callers see the localized message, with the parse error kept
            // as the cause.
            throw new IllegalStateException(mApplication.getString(R.string.http_data_explain_error), e);
        }
        // Headers are attached before the token check, so they are already set when an HttpData
        // result is returned.
        if (result instanceof HttpData) {
            HttpData<?> model = (HttpData<?>) result;
            model.setResponseHeaders(response.headers());
            // A token-invalidation flag turns an otherwise parsed result into an exception. Other
            // business failures are returned for the caller to check.
            if (model.isTokenInvalidation()) {
                throw new IllegalStateException(mApplication.getString(R.string.http_token_error));
            }
        }
        return result;
    }

    @Override
    public Exception requestFail(HttpRequest<?> httpRequest, Exception e) {
        // Tested before the IOException branches below, because SocketTimeoutException is itself
        // an IOException.
        if (e instanceof SocketTimeoutException) {
            return new Exception(mApplication.getString(R.string.http_server_out_time), e);
        }
        // Both cases mean the host could not be resolved or reached.
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new Exception(mApplication.getString(R.string.http_network_error), e);
        }
        // Matches the exact message "Canceled" that OkHttp uses for cancelled calls; any other
        // wording falls through.
        if (e instanceof IOException && "Canceled".equals(e.getMessage())) {
            return new Exception(mApplication.getString(R.string.http_request_cancel), e);
        }
        // An IOException with no message gets a generic server-error message. Exceptions matched
        // by none of the checks are returned unchanged.
        if (e instanceof IOException && e.getMessage() == null) {
            return new Exception(mApplication.getString(R.string.http_server_error), e);
        }
        return e;
    }
}
