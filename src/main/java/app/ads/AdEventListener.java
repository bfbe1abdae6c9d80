/*
 * Callback contract for ad lifecycle events. Every method is abstract, so an implementor must
 * supply all of them. Each one receives a String-keyed extension map, and onAdError also gets an
 * integer code and a message.
 */
package app.ads;

import java.util.Map;

public interface AdEventListener
{
  void onAdShow(Map<String, Object> ext);
  void onAdError(int errorCode, String message, Map<String, Object> ext);
  void onAdClick(Map<String, Object> ext);
  void onAdClose(Map<String, Object> ext);
  void onAdReward(Map<String, Object> ext);
  void onAdSkip(Map<String, Object> ext);
  void onAdComplete(Map<String, Object> ext);
  void onAdLoaded(Map<String, Object> ext);
  void onAdExpose(Map<String, Object> ext);
  void onAdVideoStart(Map<String, Object> ext);
  void onAdVideoEnd(Map<String, Object> ext);
  void onAdRewardVerify(Map<String, Object> ext);
}
