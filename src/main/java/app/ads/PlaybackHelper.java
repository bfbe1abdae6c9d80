/*
 * Static hooks behind PlaybackListener's default methods. Each takes the listener followed by that
 * event's values, such as an error code and message, a progress percent and position in
 * milliseconds, a buffer amount, a quality type, a mute flag or a volume. All bodies are empty, so
 * the defaults that forward here do nothing.
 */
package app.ads;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

// PlaybackListener 的默认空实现
public final class PlaybackHelper
{

  public static void dispatchPlayPrepare(PlaybackListener listener, Map ext)
  {
  }

  public static void dispatchPlayStop(PlaybackListener listener)
  {
  }

  public static void dispatchPlayError(PlaybackListener listener,
      int errorCode, String message, @Nullable Map params)
  {
  }

  public static void dispatchPlayEnd(PlaybackListener listener)
  {
  }

  public static void dispatchPlayProgress(
      PlaybackListener listener, int percent, long positionMs)
  {
  }

  public static void dispatchPlayBuffer(PlaybackListener listener, long buffer)
  {
  }

  public static void dispatchPlayQuality(PlaybackListener listener, int quality, Map params)
  {
  }

  public static void dispatchPlayMuteChange(PlaybackListener listener,
      boolean muted, Map params)
  {
  }

  public static void dispatchPlayVolume(PlaybackListener listener, int volume)
  {
  }

  public static void dispatchPlayListLoaded(
      PlaybackListener listener, List dramas)
  {
  }
}
