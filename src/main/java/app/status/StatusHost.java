/*
 * Lets a screen show loading, empty, error and custom states in a StatusLayout by implementing
 * only getStatusLayout. Each default forwards to StatusLayoutHelper. The helper calls back into
 * host methods rather than the layout directly, so showEmpty and showError route through
 * showStatusWithRetry, which in turn routes through showStatusWithTwoHints. Overriding either of
 * those changes every state built on it.
 */
package app.status;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;

import com.rensato.com_res.weight.layout.StatusLayout;

public interface StatusHost
{

  default void hideStatus() {
    StatusLayoutHelper.hideLayoutIfShown(this);
  }
  /**
   * Shows the no-data state with a null retry listener; it does not hide the layout.
   */
  default void resetStatus() {
    StatusLayoutHelper.showEmptyDefault(this);
  }

  default void showStatusWithRetry(@DrawableRes int iconRes, @StringRes int titleRes, @StringRes int buttonRes, StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showIconStatusWithRetry(this, iconRes, titleRes, buttonRes, listener);
  }

  default void showStatusWithTwoHints(final Drawable icon, final CharSequence hintString, final CharSequence hint2String, final StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showIconTwoHintStatus(this, icon, hintString, hint2String, listener);
  }
  default void showStatusWithHint(final Drawable drawable, final CharSequence charSequence, final StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showIconHintStatus(this, drawable, charSequence, listener);
  }
  default void showLoadingAnimation(@RawRes int raw) {
    StatusLayoutHelper.showAnimationStatus(this, raw);
  }
  default void showIconStatus(@DrawableRes final int iconRes, @StringRes final int stringRes, final StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showIconStatus(this, iconRes, stringRes, listener);
  }
  default void showLoading() {
    StatusLayoutHelper.showLoadingAnimation(this);
  }
  default void showEmpty(final StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showNoDataState(this, listener);
  }
  /**
   * Chooses between the request-error and network-error states using the connectivity check in
   * StatusLayoutHelper.
   */
  @SuppressLint("MissingPermission")
  default void showError(final StatusLayout.OnRetryListener listener) {
    StatusLayoutHelper.showRequestOrNetworkError(this, listener);
  }

  StatusLayout getStatusLayout();


}
