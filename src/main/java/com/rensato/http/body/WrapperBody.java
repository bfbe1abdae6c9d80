/*
 * A RequestBody that forwards content type, length and writing to a body built elsewhere, such as
 * a multipart body, so its bytes are sent unchanged.
 */
package com.rensato.http.body;

import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * 包装请求体：原样发送外部构建的请求体（如 Multipart）
 */
public final class WrapperBody extends RequestBody {

    private final RequestBody mBody;

    public WrapperBody(RequestBody body) {
        mBody = body;
    }

    @Nullable
    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        mBody.writeTo(sink);
    }
}
