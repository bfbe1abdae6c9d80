/*
 * Generic outcome callback: onSuccess delivers a typed result, while onError delivers an integer
 * code and a message.
 */
package app.ads;

public interface ResultCallback<T> {
    void onSuccess(T result);
    void onError(int code, String message);
}
