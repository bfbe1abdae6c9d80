/*
 * Player callback contract in which most events have default bodies that forward to the matching
 * PlaybackHelper hook, which is empty. An implementor therefore only has to supply onPlayPause,
 * onPlayResume, createPlayerView, onPlayRetry and onPlaySeek. onPlayStart defaults to an empty
 * body without calling a helper. Overriding a default replaces its forwarding outright.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface PlaybackListener
{
  default void onPlayPrepare(
      Map<String, Object> ext) {
    PlaybackHelper.dispatchPlayPrepare(this, ext);
  }

  default void onPlayStart(Map<String, Object> ext) {
  }

  void onPlayPause(Map<String, Object> ext);

  void onPlayResume(
      @Nullable Map<String, Object> ext);

  default void onPlayStop() {
    PlaybackHelper.dispatchPlayStop(this);
  }

  default void onPlayError(int errorCode, String message,
      @Nullable Map<String, Object> ext) {
    PlaybackHelper.dispatchPlayError(this, errorCode, message, ext);
  }

  /**
   * Builds the player's View inside the given parent; ext may be null.
   */
  View createPlayerView(ViewGroup parent, @Nullable Map<String, Object> ext);

  default void onPlayEnd() {
    PlaybackHelper.dispatchPlayEnd(this);
  }

  default void onPlayProgress(int percent, long positionMs) {
    PlaybackHelper.dispatchPlayProgress(this, percent, positionMs);
  }

  default void onPlayBuffer(long bufferMs) {
    PlaybackHelper.dispatchPlayBuffer(this, bufferMs);
  }

  default void onPlayQuality(int qualityType,
      Map<String, Object> ext) {
    PlaybackHelper.dispatchPlayQuality(this, qualityType, ext);
  }

  default void onPlayMuteChange(boolean isMuted, Map<String, Object> ext) {
    PlaybackHelper.dispatchPlayMuteChange(this, isMuted, ext);
  }

  void onPlayRetry(
      Map<String, Object> ext);

  void onPlaySeek(Map<String, Object> ext);

  default void onPlayVolume(int volume) {
    PlaybackHelper.dispatchPlayVolume(this, volume);
  }


  /**
   * The typed list goes to a helper declared with a raw List, so no element type is checked on the
   * way.
   */
  default void onPlayListLoaded(List<Map<String, Object>> dramas) {
    PlaybackHelper.dispatchPlayListLoaded(this, dramas);
  }

}
