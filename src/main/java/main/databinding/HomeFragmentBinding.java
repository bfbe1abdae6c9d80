/*
 * Binds the home fragment layout: a FrameLayout root holding a MagicIndicator inside its own
 * FrameLayout, a NoScrollViewPager, a DrawableTextView and a plain View. inflate creates the tree,
 * optionally attaches it to a parent, and hands it to bind. bind resolves all five children by id
 * in a fixed order and stops at the first one that is missing. The returned object holds direct
 * references, so callers read the views as fields instead of repeating lookups.
 */
package main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.weight.layout.NoScrollViewPager;
import com.rensato.com_res.weight.view.DrawableTextView;
import com.rensato.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DrawableTextView btnEditQuit;

  @NonNull
  public final MagicIndicator homeTopTabs;

  @NonNull
  public final FrameLayout homeTopTabsLayout;

  @NonNull
  public final NoScrollViewPager homeTopVp;

  /**
   * Typed as plain View, so any widget carrying the id top_view satisfies the lookup in bind.
   */
  @NonNull
  public final View topView;

  public HomeFragmentBinding(@NonNull FrameLayout rootView, @NonNull DrawableTextView btnEditQuit,
      @NonNull MagicIndicator homeTopTabs, @NonNull FrameLayout homeTopTabsLayout,
      @NonNull NoScrollViewPager homeTopVp, @NonNull View topView) {
    this.rootView = rootView;
    this.btnEditQuit = btnEditQuit;
    this.homeTopTabs = homeTopTabs;
    this.homeTopTabsLayout = homeTopTabsLayout;
    this.homeTopVp = homeTopVp;
    this.topView = topView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-typed LayoutParams; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves its id in `id`, so the error names the first missing view.
    int id;
    // Lookups run in the order btn_edit_quit, home_top_tabs, home_top_tabs_layout, home_top_vp,
    // top_view. For example, if both btn_edit_quit and home_top_tabs are absent, the first break
    // fires, and only btn_edit_quit appears in the exception message.
    missingId: {
      id = R.id.btn_edit_quit;
      DrawableTextView btnEditQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnEditQuit == null) {
        break missingId;
      }

      id = R.id.home_top_tabs;
      MagicIndicator homeTopTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTabs == null) {
        break missingId;
      }

      id = R.id.home_top_tabs_layout;
      FrameLayout homeTopTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeTopTabsLayout == null) {
        break missingId;
      }

      id = R.id.home_top_vp;
      NoScrollViewPager homeTopVp = ViewBindings.findChildViewById(rootView, id);
      if (homeTopVp == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a FrameLayout throws
      // ClassCastException here, after all five children were found.
      return new HomeFragmentBinding((FrameLayout) rootView, btnEditQuit, homeTopTabs,
          homeTopTabsLayout, homeTopVp, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
