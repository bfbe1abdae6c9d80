/*
 * Builds status states for a StatusHost in three layers. The empty, error and loading methods pick
 * resource IDs and call back into the host. The ID-based methods resolve drawables and strings
 * through AppContext. The Drawable and CharSequence methods show the layout and set its icon,
 * hints and retry listener.
 */
package app.status;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.StatusLayout;

import app.util.AppContext;

public final class StatusLayoutHelper
{

  /**
   * Unlike the layout-writing helpers, this accepts a host whose getStatusLayout returns null and
   * simply does nothing then.
   */
  public static void hideLayoutIfShown(StatusHost host)
  {
    StatusLayout layout = host.getStatusLayout();
    if (layout != null && layout.isShow())
    {
      layout.hide();
    }
  }

  public static void showEmptyDefault(StatusHost status)
  {
    status.showEmpty(null);
  }

  public static void showNoDataState(StatusHost host, StatusLayout.OnRetryListener retryListener)
  {
    host.showStatusWithRetry(
        R.drawable.status_empty_ic,
        R.string.status_layout_no_data,
        R.string.status_layout_retry_again,
        retryListener);
  }

  /**
   * getActiveNetworkInfo needs the network-state permission, and the annotation suppresses lint's
   * check for it.
   */
  @SuppressLint("MissingPermission")
  public static void showRequestOrNetworkError(StatusHost host, StatusLayout.OnRetryListener retryListener)
  {
    ConnectivityManager connectivityManager =
        ContextCompat.getSystemService(
            AppContext.getContext(), ConnectivityManager.class);
    // 拿不到 ConnectivityManager 时按请求错误处理
    boolean isAvailable = true;
    if (connectivityManager != null)
    {
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      // A null active network, or one that is not connected, counts as unavailable. For example,
      // with no active network getActiveNetworkInfo yields null, so the network icon, the network
      // message and the network retry text are shown.
      isAvailable = networkInfo != null && networkInfo.isConnected();
    }
    if (isAvailable)
    {
      host.showStatusWithRetry(
          R.drawable.status_error_ic,
          R.string.status_layout_error_request,
          R.string.status_layout_retry_again,
          retryListener);
    }
    else
    {
      host.showStatusWithRetry(
          R.drawable.status_network_ic,
          R.string.status_layout_error_network,
          R.string.status_layout_retry_network,
          retryListener);
    }
  }

  /**
   * Resolves the icon and both strings with the application context, then passes the title text as
   * the first hint and the button text as the second hint.
   */
  public static void showIconStatusWithRetry(StatusHost host,
      @DrawableRes int iconRes, @StringRes int title, @StringRes int button,
      StatusLayout.OnRetryListener listener)
  {
    host.showStatusWithTwoHints(
        ContextCompat.getDrawable(AppContext.getContext(), iconRes),
        AppContext.getContext().getString(title),
        AppContext.getContext().getString(button),
        listener);
  }

  public static void showIconStatus(StatusHost host, @DrawableRes int iconRes, @StringRes int title, StatusLayout.OnRetryListener listener)
  {
    host.showStatusWithHint(
        ContextCompat.getDrawable(AppContext.getContext(), iconRes),
        AppContext.getContext().getString(title),
        listener
    );
  }

  public static void showIconHintStatus(StatusHost host, Drawable icon, CharSequence hint, StatusLayout.OnRetryListener listener)
  {
    // getStatusLayout must return a non-null layout here because it is dereferenced without a
    // check; the same holds for the two methods below that write to the layout.
    StatusLayout status = host.getStatusLayout();
    status.show();
    status.setIcon(icon);
    status.setHint(hint);
    status.setOnRetryListener(listener);
  }

  public static void showIconTwoHintStatus(StatusHost host, Drawable icon,
      CharSequence hint, CharSequence title, StatusLayout.OnRetryListener listener)
  {
    StatusLayout status = host.getStatusLayout();
    status.show();
    status.setIcon(icon);
    status.setHint(hint);
    status.setHint2(title);
    status.setOnRetryListener(listener);
  }

  /**
   * Routes through the host with the bundled loading resource, so an override of
   * showLoadingAnimation(int) also applies here.
   */
  public static void showLoadingAnimation(StatusHost host)
  {
    host.showLoadingAnimation(R.raw.loading);
  }

  public static void showAnimationStatus(StatusHost host, @RawRes int raw)
  {
    StatusLayout status = host.getStatusLayout();
    status.show();
    status.setAnimResource(raw);
    // Clears both hints and the retry listener so that text or a retry action left by an earlier
    // empty or error state does not stay alongside the animation.
    status.setHint("");
    status.setHint2("");
    status.setOnRetryListener(null);
  }
}
