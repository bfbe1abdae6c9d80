/*
 * Holds one empty static hook for a tube channel click, taking the listener and the channel data.
 */
package app.ads;

import com.kwad.sdk.api.tube.KSTubeChannelData;

// TubeListener 的默认空实现
public final class TubeHelper
{

  public static void dispatchTubeChannelClick(TubeListener listener, KSTubeChannelData channelData)
  {
  }

}
