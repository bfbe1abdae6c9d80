/*
 * Holds typed references to the views of main_activity_browser: a LinearLayout root with a
 * BrowserView, a StatusLayout and a TitleBar found beneath it. Callers either inflate the layout
 * or wrap an already-inflated one with bind, and both paths end in bind. bind looks up each
 * required child by ID and throws if any is absent.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.StatusLayout;
import com.rensato.com_res.weight.view.BrowserView;
import com.rensato.main.R;
import com.rensato.titlebar.TitleBar;

/**
 * 浏览器页面
 */
public final class MainActivityBrowserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrowserView browserView;

  @NonNull
  public final StatusLayout hintLayout;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only assigns fields. Nothing checks that the views belong to one hierarchy, which bind ensures
   * by finding them all under rootView.
   */
  public MainActivityBrowserBinding(@NonNull LinearLayout rootView,
      @NonNull BrowserView browserView, @NonNull StatusLayout hintLayout,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.browserView = browserView;
    this.hintLayout = hintLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed false so that inflate returns the layout's own root rather than
    // parent, and the root is then attached by hand. With attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.main_activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the ID that was
    // not found. The code after the block runs only on that failure path.
    missingId: {
      id = R.id.browser_view;
      BrowserView browserView = ViewBindings.findChildViewById(rootView, id);
      if (browserView == null) {
        break missingId;
      }

      id = R.id.hl_browser_hint;
      StatusLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new MainActivityBrowserBinding((LinearLayout) rootView, browserView, hintLayout,
          titleBar);
    }
    // The numeric ID is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
