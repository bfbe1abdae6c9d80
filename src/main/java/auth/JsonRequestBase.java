package auth;

import android.util.Log;

import java.io.UnsupportedEncodingException;

/**
 * Base for requests that send a JSON string as the request body.
 */
public abstract class JsonRequestBase extends HttpRequest2 {
    /** Charset for request. */
    private static final String PROTOCOL_CHARSET = "utf-8";

    /** Content type for request. */
    public static final String JSON_CONTENT_TYPE =
            String.format("application/json; charset=%s", PROTOCOL_CHARSET);

    /** Listener to receive the response. */
    public ResponseCallbacks.Success listener;

    /** Request body, or null for none. */
    public final String body;

    /**
     * Creates a new request with the given method.
     *
     * @param method          the request method to use
     * @param url             URL of the request
     * @param body            the body to post; null means no body
     * @param listener        Listener to receive the response
     * @param errorListener   Error listener
     */
    public JsonRequestBase(int method, String url, String body,
                           ResponseCallbacks.Success listener, ResponseCallbacks.Failure errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.body = body;
    }

    @Override
    public byte[] getBody() {
        try {
            // A null body yields null, meaning no request body is sent.
            byte[] bytes = body == null ? null : body.getBytes(PROTOCOL_CHARSET);
            return bytes;
        } catch (UnsupportedEncodingException uee) {
            // UTF-8 is a required charset on every Java platform, so in practice this branch is
            // not reached. If it were, null would be returned and no body sent.
            Log.wtf("Volley", LogMessages.format("Unsupported Encoding while trying to get the bytes of %s using %s", body, PROTOCOL_CHARSET));
            return null;
        }
    }

    @Override
    public byte[] getPostBody() {
        // The legacy POST body is kept equal to getBody so both paths send the same bytes.
        return getBody();
    }

    @Override
    public String getBodyContentType() {
        return JSON_CONTENT_TYPE;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Dropping the listener after cancel keeps any later response from reaching it.
        listener = null;
    }

}
