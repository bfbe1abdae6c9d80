/*
 * Static hooks, one for each AdEventListener callback, each taking the listener and an extension
 * map; the error hook also takes an integer code and a message. Every body is empty, so a call
 * never reads its arguments or invokes the listener, and null arguments cause no failure.
 */
package app.ads;

import java.util.Map;

// AdEventListener 的默认空实现
public final class AdEventHelper
{

  public static void dispatchAdShow(AdEventListener listener, Map extMap)
  {
  }

  /**
   * Like the other hooks it has an empty body, so the code and message go nowhere.
   */
  public static void dispatchAdError(AdEventListener listener, int errorCode, String message, Map extMap)
  {
  }

  public static void dispatchAdClick(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdClose(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdReward(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdSkip(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdComplete(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdLoaded(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdExpose(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdVideoStart(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdVideoEnd(AdEventListener listener, Map extMap)
  {
  }

  public static void dispatchAdRewardVerify(AdEventListener listener, Map extMap)
  {
  }
}
