/*
 * Holds one empty static hook that takes a ResultListener with a failure code and message.
 */
package app.callback;

// ResultListener 的默认空实现
public final class ResultHelper
{

  public static void reportFailure(ResultListener listener, int code, String message)
  {
  }


}
