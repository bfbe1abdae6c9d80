package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Playback lifecycle callbacks; Stop and End carry no extra map.
 */
public interface PlaybackListener
{
  void onPlayPrepare(
      Map<String, Object> ext);

  void onPlayStart(Map<String, Object> ext);

  void onPlayPause(Map<String, Object> ext);

  void onPlayResume(
      @Nullable Map<String, Object> ext);

  void onPlayStop();

  void onPlayError(int errorCode, String message,
      @Nullable Map<String, Object> ext);

  /**
   * Builds the player view inside the given parent; the extra map may be null.
   */
  View createPlayerView(ViewGroup parent, @Nullable Map<String, Object> ext);

  void onPlayEnd();

  void onPlayProgress(int percent, long positionMs);

  /**
   * The buffer amount is given in milliseconds, as the parameter name states.
   */
  void onPlayBuffer(long bufferMs);

  void onPlayQuality(int qualityType,
      Map<String, Object> ext);

  void onPlayMuteChange(boolean isMuted, Map<String, Object> ext);

  void onPlayRetry(
      Map<String, Object> ext);

  void onPlaySeek(Map<String, Object> ext);

  void onPlayVolume(int volume);


  void onPlayListLoaded(List<Map<String, Object>> dramas);

}
