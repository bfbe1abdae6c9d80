/*
 * Request that sends its parameters, or its custom body, with the POST method.
 */
package com.rensato.http.request;

import androidx.lifecycle.LifecycleOwner;

/**
 * Post 请求
 */
public final class PostRequest extends HttpRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    @Override
    protected String getRequestMethod() {
        return "POST";
    }
}
