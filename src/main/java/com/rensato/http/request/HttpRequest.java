/*
 * Builds and sends a request from an endpoint object. request() reads the object's fields into
 * parameters, lets an interceptor adjust the parameters, headers and built Request, encodes a form
 * or JSON body unless one was set, and enqueues the call on the server's client. Results and
 * failures pass through the configured handler on the OkHttp thread and reach the listener on the
 * main thread only while the lifecycle owner is not destroyed. Failed I/O is sent again up to the
 * retry count. T is the concrete subclass, so chained setters return it.
 */
package com.rensato.http.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.GsonBuilder;
import com.rensato.http.EasyConfig;
import com.rensato.http.EasyHttpUtils;
import com.rensato.http.config.IRequestApi;
import com.rensato.http.config.IRequestInterceptor;
import com.rensato.http.config.IRequestServer;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.http.model.BodyType;
import com.rensato.http.model.HttpHeaders;
import com.rensato.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 请求基类：接口对象的字段即请求参数，结果经 {@link com.rensato.http.config.IRequestHandler}
 * 解析后回到主线程
 */
@SuppressWarnings("unchecked")
public abstract class HttpRequest<T extends HttpRequest<?>> {

    /**
     * Gates callback delivery and supplies the request tag. A null owner means no callback is ever
     * delivered and the tag is null.
     */
    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;
    private IRequestInterceptor mInterceptor;
    /**
     * When set, it is sent unchanged. Parameters are still collected and shown to the interceptor,
     * but they are not encoded.
     */
    private RequestBody mBody;

    public HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    /** 本次请求的拦截器，替代全局拦截器 */
    public T interceptor(IRequestInterceptor interceptor) {
        mInterceptor = interceptor;
        return (T) this;
    }

    /** 自定义请求体，替代由参数生成的请求体 */
    public T body(RequestBody body) {
        mBody = body;
        return (T) this;
    }

    protected abstract String getRequestMethod();

    /**
     * Requires that EasyConfig.into() has run and that api() has been called.
     */
    public void request(OnHttpListener<?> listener) {
        final OnHttpListener<Object> callback = (OnHttpListener<Object>) listener;
        final EasyConfig config = EasyConfig.getInstance();
        final IRequestServer server = config.getServer();
        // A per-request interceptor takes precedence over the global one; with neither, every hook
        // is skipped.
        final IRequestInterceptor interceptor = mInterceptor != null ? mInterceptor : config.getInterceptor();

        HttpParams params = new HttpParams();
        for (Field field : getFields(mRequestApi.getClass())) {
            try {
                field.setAccessible(true);
                params.put(field.getName(), field.get(mRequestApi));
            } catch (IllegalAccessException ignored) {
                // 无法读取的字段不作为参数
            }
        }
        HttpHeaders headers = new HttpHeaders();
        if (interceptor != null) {
            // This runs before the URL and body exist, so any parameters it changes are what gets
            // encoded.
            interceptor.interceptArguments(this, params, headers);
        }

        // Host and path are joined with nothing added between them, so one of them must carry the
        // slash.
        Request.Builder builder = new Request.Builder()
                .url(server.getHost() + mRequestApi.getApi())
                .tag(EasyHttpUtils.getObjectTag(mLifecycleOwner));
        for (Map.Entry<String, String> entry : headers.getHeaders().entrySet()) {
            builder.header(entry.getKey(), entry.getValue());
        }
        builder.method(getRequestMethod(), mBody != null ? mBody : createBody(params, server.getBodyType()));
        Request request = builder.build();
        if (interceptor != null) {
            request = interceptor.interceptRequest(this, request);
        }

        final Type type = config.getHandler().getGenericType(listener);
        final Call call = server.getOkHttpClient().newCall(request);
        // This is posted before the call is enqueued, and later callbacks use the same main-thread
        // Handler, so onHttpStart comes before success or failure.
        EasyHttpUtils.post(() -> {
            if (isAlive()) {
                callback.onHttpStart(call);
            }
        });
        call.enqueue(new RetryCallback(callback, type, interceptor, config.getRetryCount()));
    }

    private boolean isAlive() {
        // Checked inside each posted callback, so a destroyed owner receives nothing, not even
        // onHttpEnd.
        return mLifecycleOwner != null
                && mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    /**
     * JSON sends the whole map as one object. Any other type, null included, builds a form with
     * String.valueOf values; for example, page 2 is sent as "2".
     */
    private static RequestBody createBody(HttpParams params, BodyType type) {
        if (type == BodyType.JSON) {
            // 与签名时一致的序列化方式
            String json = new GsonBuilder().disableHtmlEscaping().create().toJson(params.getParams());
            return RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.getParams().entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return form.build();
    }

    /**
     * Walks up to Object and puts each superclass's fields in front, so for B extends A with
     * fields a and b the order is a, b. A field name that appears in both keeps the parent's slot
     * in HttpParams, but the subclass value wins. Static, transient and synthetic fields are left
     * out.
     */
    private static List<Field> getFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            List<Field> own = new ArrayList<>();
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    own.add(field);
                }
            }
            fields.addAll(0, own);
        }
        return Collections.unmodifiableList(fields);
    }

    /**
     * There is one instance per request, and it enqueues itself again for each retry. mRetries
     * therefore counts down across attempts; for example, a retry count of 2 allows three
     * attempts.
     */
    private final class RetryCallback implements Callback {

        private final OnHttpListener<Object> mListener;
        private final Type mType;
        private final IRequestInterceptor mRequestInterceptor;
        private int mRetries;

        RetryCallback(OnHttpListener<Object> listener, Type type, IRequestInterceptor interceptor, int retries) {
            mListener = listener;
            mType = type;
            mRequestInterceptor = interceptor;
            mRetries = retries;
        }

        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            // Only I/O failures are retried, and on a clone, because an OkHttp call runs only
            // once; canceled calls fail at once.
            if (mRetries > 0 && !call.isCanceled()) {
                mRetries--;
                call.clone().enqueue(this);
                return;
            }
            deliverFail(call, e);
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
            final Object result;
            // Closes the response, possibly replaced by the interceptor, after the handler
            // returns, so the handler must read the body before returning.
            try (Response r = mRequestInterceptor != null ? mRequestInterceptor.interceptResponse(HttpRequest.this, response) : response) {
                result = EasyConfig.getInstance().getHandler().requestSuccess(HttpRequest.this, r, mType);
            } catch (Exception e) {
                deliverFail(call, e);
                return;
            }
            EasyHttpUtils.post(() -> {
                if (!isAlive()) {
                    return;
                }
                mListener.onHttpSuccess(result, false);
                mListener.onHttpEnd(call);
            });
        }

        private void deliverFail(Call call, Exception e) {
            // The failure is mapped on the OkHttp thread before the liveness check, so the handler
            // runs even when the owner is gone.
            final Exception failure = EasyConfig.getInstance().getHandler().requestFail(HttpRequest.this, e);
            EasyHttpUtils.post(() -> {
                if (!isAlive()) {
                    return;
                }
                mListener.onHttpFail(failure);
                mListener.onHttpEnd(call);
            });
        }
    }
}
