package app.status;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.rensato.titlebar.OnTitleBarListener;
import com.rensato.titlebar.TitleBar;

/**
 * Extends OnTitleBarListener so that the same object receives the title bar's click callbacks.
 */
public interface TitleBarHost extends OnTitleBarListener
{

  @Override
  void onLeftClick(TitleBar titleBar);

  @Override
  void onRightClick(TitleBar titleBar);

  @Override
  void onTitleClick(TitleBar titleBar);

  /**
   * Takes a string resource id; the CharSequence overload takes the final text.
   */
  void setTitle(@StringRes int id);

  void setTitle(CharSequence title);

  void setLeftTitle(int resId);

  void setLeftTitle(CharSequence title);

  void setRightTitle(int resId);

  void setRightTitle(CharSequence title);

  void setLeftIcon(int id);

  void setLeftIcon(Drawable leftDrawable);

  void setRightIcon(int id);

  void setRightIcon(Drawable rightDrawable);

  /**
   * May be null when the screen has no title bar; TitleBarHelper checks for this.
   */
  @Nullable
  TitleBar getTitleBar();

  CharSequence getLeftTitle();

  CharSequence getRightTitle();

  @Nullable
  Drawable getLeftIcon();

  @Nullable
  Drawable getRightIcon();

  /**
   * Expected to search the given group for a TitleBar and return null when none is found.
   */
  TitleBar findTitleBar(final ViewGroup group);

}
