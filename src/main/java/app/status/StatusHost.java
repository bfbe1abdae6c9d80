package app.status;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.rensato.com_res.weight.layout.StatusLayout;

/**
 * Implemented by screens that own a StatusLayout; StatusLayoutHelper calls back into these
 * methods.
 */
public interface StatusHost
{

  void hideStatus();
  void resetStatus();

  /**
   * Takes resource ids; showStatusWithTwoHints takes already-resolved values instead.
   */
  void showStatusWithRetry(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int buttonRes, StatusLayout.OnRetryListener listener);

  void showStatusWithTwoHints(final Drawable icon, final CharSequence hintString, final CharSequence hint2String, final StatusLayout.OnRetryListener listener);
  void showStatusWithHint(final Drawable drawable, final CharSequence charSequence, final StatusLayout.OnRetryListener listener);
  void showLoadingAnimation(@RawRes int raw);
  void showIconStatus(@DrawableRes final int iconRes, @StringRes final int stringRes, final StatusLayout.OnRetryListener listener);
  void showLoading();
  void showEmpty(final StatusLayout.OnRetryListener listener);
  /**
   * Implementations may query connectivity without a permission check, as StatusLayoutHelper does.
   */
  @SuppressLint("MissingPermission")
  void showError(final StatusLayout.OnRetryListener listener);

  /**
   * StatusLayoutHelper's hideLayoutIfShown allows a null return here, but its show helpers do not.
   */
  StatusLayout getStatusLayout();


}
