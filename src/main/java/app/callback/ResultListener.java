/*
 * Outcome callback with no payload on success and an integer code plus a message on failure.
 */
package app.callback;

public interface ResultListener
{
  void success();
  void fail(int code, String msg);
}
