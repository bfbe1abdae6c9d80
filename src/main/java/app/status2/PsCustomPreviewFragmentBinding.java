/*
 * Binds the custom preview fragment layout: a ConstraintLayout root with a title bar, a
 * MagicalView, a bottom navigation bar, a complete-select view, three MediumBoldTextView items and
 * a click area. The inflate overloads create the layout and pass its root to bind, which requires
 * all eight children and stops at the first missing one. The fields mix com.luck.picture.lib
 * classes with HY-prefixed views from the com_res preview package, so each ID in the layout must
 * hold a view of the matching class.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.preview.HYCompleteSelectView;
import com.rensato.com_res.weight.preview.HYPreviewBottomNavBar;
import com.rensato.com_res.weight.preview.HYPreviewTitleBar;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsCustomPreviewFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HYPreviewBottomNavBar bottomNavBar;

  @NonNull
  public final MagicalView magicalView;

  @NonNull
  public final HYCompleteSelectView completeSelectView;

  @NonNull
  public final MediumBoldTextView selectedText;

  @NonNull
  public final MediumBoldTextView selectedWordText;

  /**
   * Typed only as View, so any view class at select_click_area satisfies the lookup. It is the one
   * child here with no type constraint.
   */
  @NonNull
  public final View selectClickArea;

  @NonNull
  public final HYPreviewTitleBar titleBar;

  @NonNull
  public final MediumBoldTextView shareText;

  public PsCustomPreviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HYPreviewBottomNavBar bottomNavBar, @NonNull MagicalView magicalView,
      @NonNull HYCompleteSelectView completeSelectView, @NonNull MediumBoldTextView selectedText,
      @NonNull MediumBoldTextView selectedWordText, @NonNull View selectClickArea,
      @NonNull HYPreviewTitleBar titleBar, @NonNull MediumBoldTextView shareText) {
    this.rootView = rootView;
    this.bottomNavBar = bottomNavBar;
    this.magicalView = magicalView;
    this.completeSelectView = completeSelectView;
    this.selectedText = selectedText;
    this.selectedWordText = selectedWordText;
    this.selectClickArea = selectClickArea;
    this.titleBar = titleBar;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation. With attachToParent false, a non-null parent only supplies layout params.
   */
  @NonNull
  public static PsCustomPreviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_custom_fragment_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The eight lookups run in the order below. If, say, magical and title_bar are both absent, the
   * exception names magical, since it is checked second and title_bar seventh.
   */
  @NonNull
  public static PsCustomPreviewFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup uses R.id.bottom_nar_bar, so the layout's ID must match that spelling; renaming
      // the field bottomNavBar does not change the lookup.
      id = R.id.bottom_nar_bar;
      HYPreviewBottomNavBar bottomNavBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavBar == null) {
        break missingId;
      }

      id = R.id.magical;
      MagicalView magicalView = ViewBindings.findChildViewById(rootView, id);
      if (magicalView == null) {
        break missingId;
      }

      id = R.id.ps_complete_select;
      HYCompleteSelectView completeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (completeSelectView == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected;
      MediumBoldTextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      id = R.id.ps_tv_selected_word;
      MediumBoldTextView selectedWordText = ViewBindings.findChildViewById(rootView, id);
      if (selectedWordText == null) {
        break missingId;
      }

      id = R.id.select_click_area;
      View selectClickArea = ViewBindings.findChildViewById(rootView, id);
      if (selectClickArea == null) {
        break missingId;
      }

      id = R.id.title_bar;
      HYPreviewTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_share;
      MediumBoldTextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; a mismatch throws ClassCastException
      // even after all eight lookups have passed.
      return new PsCustomPreviewFragmentBinding((ConstraintLayout) rootView, bottomNavBar,
          magicalView, completeSelectView, selectedText, selectedWordText, selectClickArea,
          titleBar, shareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
