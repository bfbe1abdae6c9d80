/*
 * Contract for an ad page host. It covers lifecycle callbacks from create to destroy, show, hide,
 * start and end events, error and action reports, progress and duration, and interaction events
 * such as expose, reward and click. It also has createPageView, which builds the page's View
 * inside the given parent. No method has a default, so every implementor supplies all of them.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface AdPageListener
{
  void onPageOpen(Map<String, Object> ext);

  void onPageShow(@Nullable Map<String, Object> ext);

  void onPageHide(@Nullable Map<String, Object> ext);

  void onPageCreate(@Nullable Map<String, Object> ext);

  void onPageDestroy(@Nullable Map<String, Object> ext);

  void onPageError(int errorCode, String message, @Nullable Map<String, Object> ext);

  void onPageAction(String action, @Nullable Map<String, Object> ext);

  void onPageDuration(long durationMs);

  void onPageDataLoaded(@Nullable Map<String, Object> ext);

  void onPageStart(Map<String, Object> ext);

  void onPageEnd(Map<String, Object> ext);

  View createPageView(ViewGroup parent, @Nullable Map<String, Object> ext);

  // 进度
  void onPageProgress(int percent, long positionMs);

  // 关闭
  void onClose();
  // 互动事件
  void onPageExpose(Map<String, Object> ext);
  void onPageReward(int rewardAmount, Map<String, Object> ext);
  void onPageClick(Map<String, Object> ext);
  // 数据
  void onPageListLoaded(List<Map<String, Object>> pages);
}
