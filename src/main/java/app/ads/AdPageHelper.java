/*
 * Static hooks for AdPageListener events. Most take the listener and an optional parameter map.
 * The close hook takes only the listener, error and action add a code or an action name, duration
 * takes milliseconds, progress takes a percent and a position, and list-loaded takes a raw List.
 * All bodies are empty, so a call has no effect and passing null is harmless.
 */
package app.ads;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

// AdPageListener 的默认空实现
public final class AdPageHelper
{

  public static void dispatchPageClose(AdPageListener listener)
  {
  }

  public static void dispatchPageShow(AdPageListener listener, @Nullable Map params)
  {
  }

  public static void dispatchPageExpose(AdPageListener listener, Map params)
  {
  }

  public static void dispatchPageHide(AdPageListener listener, @Nullable Map params)
  {
  }

  public static void dispatchPageCreate(AdPageListener listener, @Nullable Map params)
  {
  }

  public static void dispatchPageDestroy(AdPageListener listener, @Nullable Map params)
  {
  }

  public static void dispatchPageError(AdPageListener listener, int code, String msg, @Nullable Map params)
  {
  }

  public static void dispatchPageAction(AdPageListener listener, String action, @Nullable Map params)
  {
  }

  /**
   * The duration is a long in milliseconds, and nothing here checks its range.
   */
  public static void dispatchPageDuration(AdPageListener listener, long durationMs)
  {
  }

  public static void dispatchPageDataLoaded(AdPageListener listener, @Nullable Map params)
  {
  }

  public static void dispatchPageStart(AdPageListener listener, Map params)
  {
  }

  public static void dispatchPageEnd(AdPageListener listener, Map params)
  {
  }

  public static void dispatchPageProgress(AdPageListener listener, int percent, long positionMs)
  {
  }

  public static void dispatchPageListLoaded(AdPageListener listener, List list)
  {
  }

}
