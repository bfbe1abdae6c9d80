/*
 * Static implementations behind TitleBarHost's defaults. Setters and getters fetch the host's
 * TitleBar and skip the call, or return a fallback, when it is null. The click handlers have empty
 * bodies, and findTitleBar searches a view tree for the first TitleBar. Lookups go through host
 * methods, so overriding getTitleBar, setTitle or findTitleBar changes what these helpers see.
 */
package app.status;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.titlebar.TitleBar;

public final class TitleBarHelper
{

  /**
   * The left, right and title click handlers all have empty bodies, so the host's default click
   * callbacks do nothing.
   */
  public static void handleLeftClick(TitleBarHost host, TitleBar titleBar)
  {
  }

  public static void handleRightClick(TitleBarHost host, TitleBar titleBar)
  {
  }

  public static void handleTitleClick(TitleBarHost host, TitleBar titleBar)
  {
  }


  /**
   * Every setter drops its value when getTitleBar returns null; nothing is stored for later.
   */
  public static void setLeftIcon(TitleBarHost host, int resId)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setLeftIcon(resId);
    }
  }

  public static void setLeftIcon(TitleBarHost host, Drawable icon)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setLeftIcon(icon);
    }
  }

  public static void setLeftTitle(TitleBarHost host, int resId)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setLeftTitle(resId);
    }
  }

  public static void setLeftTitle(TitleBarHost host, CharSequence titleString)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setLeftTitle(titleString);
    }
  }

  public static void setRightIcon(TitleBarHost host, int resId)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setRightIcon(resId);
    }
  }

  public static void setRightIcon(TitleBarHost host, Drawable icon)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setRightIcon(icon);
    }
  }

  public static void setRightTitle(TitleBarHost host, int resId)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setRightTitle(resId);
    }
  }

  public static void setRightTitle(TitleBarHost host, CharSequence titleString)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setRightTitle(titleString);
    }
  }

  public static void setTitle(TitleBarHost host, CharSequence titleString)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      titleBar.setTitle(titleString);
    }
  }

  /**
   * Resolves the string with the bar's own resources, so nothing happens when the bar is null. It
   * then goes through host.setTitle(CharSequence), which an override can intercept.
   */
  public static void setTitleFromRes(TitleBarHost host, @StringRes int resId)
  {
    TitleBar titleBar = host.getTitleBar();
    if (titleBar != null)
    {
      host.setTitle(titleBar.getResources().getString(resId));
    }
  }

  /**
   * Searches depth-first in child order and returns the first TitleBar it meets. For example, if
   * the first child is a layout holding a TitleBar and the second child is itself a TitleBar, the
   * nested one wins, because descent happens before later siblings are checked. A null group or a
   * tree with no TitleBar gives null.
   */
  public static TitleBar findTitleBar(
      TitleBarHost host, final ViewGroup group)
  {
    if (group == null)
    {
      return null;
    }
    int childCount = group.getChildCount();
    for (int i = 0; i < childCount; i++)
    {
      final View childAt = group.getChildAt(i);
      if (childAt instanceof TitleBar)
      {
        return (TitleBar) childAt;
      }
      else if (childAt instanceof ViewGroup)
      {
        // 递归查找
        final TitleBar titleBar2 =
            host.findTitleBar((ViewGroup) childAt);
        // A null result from a subtree just moves the search on to the next sibling.
        if (titleBar2 != null)
        {
          return titleBar2;
        }
      }
    }
    return null;
  }


  @Nullable
  public static Drawable getLeftIcon(TitleBarHost host)
  {
    TitleBar titleBar = host.getTitleBar();
    return titleBar != null ? titleBar.getLeftIcon() : null;
  }

  /**
   * Titles fall back to an empty string and icons fall back to null when there is no TitleBar.
   */
  public static CharSequence getLeftTitle(TitleBarHost host)
  {
    TitleBar titleBar = host.getTitleBar();
    return titleBar != null ? titleBar.getLeftTitle() : "";
  }

  @Nullable
  public static Drawable getRightIcon(TitleBarHost host)
  {
    TitleBar titleBar = host.getTitleBar();
    return titleBar != null ? titleBar.getRightIcon() : null;
  }

  public static CharSequence getRightTitle(TitleBarHost host)
  {
    TitleBar titleBar = host.getTitleBar();
    return titleBar != null ? titleBar.getRightTitle() : "";
  }


}
