/*
 * Mixin for screens with a TitleBar: the host supplies only getTitleBar, and every default
 * forwards to TitleBarHelper with this as the host. Because it extends OnTitleBarListener, the
 * host also receives title bar clicks. Those defaults reach empty helpers, so clicks are ignored
 * until overridden.
 */
package app.status;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.titlebar.OnTitleBarListener;
import com.rensato.titlebar.TitleBar;

public interface TitleBarHost extends OnTitleBarListener
{

  @Override
  default void onLeftClick(TitleBar titleBar) {
    TitleBarHelper.handleLeftClick(this, titleBar);
  }

  @Override
  default void onRightClick(TitleBar titleBar) {
    TitleBarHelper.handleRightClick(this, titleBar);
  }

  @Override
  default void onTitleClick(TitleBar titleBar) {
    TitleBarHelper.handleTitleClick(this, titleBar);
  }

  /**
   * Resolves the resource through the bar's resources and then routes back to
   * setTitle(CharSequence); it does nothing when getTitleBar returns null.
   */
  default void setTitle(@StringRes int id) {
    TitleBarHelper.setTitleFromRes(this, id);
  }

  default void setTitle(CharSequence title) {
    TitleBarHelper.setTitle(this, title);
  }

  default void setLeftTitle(int resId) {
    TitleBarHelper.setLeftTitle(this, resId);
  }

  default void setLeftTitle(CharSequence title) {
    TitleBarHelper.setLeftTitle(this, title);
  }

  default void setRightTitle(int resId) {
    TitleBarHelper.setRightTitle(this, resId);
  }

  default void setRightTitle(CharSequence title) {
    TitleBarHelper.setRightTitle(this, title);
  }

  default void setLeftIcon(int id) {
    TitleBarHelper.setLeftIcon(this, id);
  }

  default void setLeftIcon(Drawable leftDrawable) {
    TitleBarHelper.setLeftIcon(this, leftDrawable);
  }

  default void setRightIcon(int id) {
    TitleBarHelper.setRightIcon(this, id);
  }

  default void setRightIcon(Drawable rightDrawable) {
    TitleBarHelper.setRightIcon(this, rightDrawable);
  }

  /**
   * May return null; the helper setters skip the call and the getters return a fallback in that
   * case.
   */
  @Nullable
  TitleBar getTitleBar();

  default CharSequence getLeftTitle() {
    return TitleBarHelper.getLeftTitle(this);
  }

  default CharSequence getRightTitle() {
    return TitleBarHelper.getRightTitle(this);
  }

  @Nullable
  default Drawable getLeftIcon() {
    return TitleBarHelper.getLeftIcon(this);
  }

  @Nullable
  default Drawable getRightIcon() {
    return TitleBarHelper.getRightIcon(this);
  }

  /**
   * The helper's recursion calls back into this method, so an override affects every level of the
   * search.
   */
  default TitleBar findTitleBar(final ViewGroup group) {
    return TitleBarHelper.findTitleBar(this, group);
  }

}
