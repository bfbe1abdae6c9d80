/*
 * Outcome callback with no payload on success and only a message string on error, with no code.
 */
package app.callback;

public interface StringResultListener
{
    void success();
    void onError(String msg);
}
