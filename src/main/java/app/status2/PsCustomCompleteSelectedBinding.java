/*
 * Binds the custom complete-selected content, two MediumBoldTextView items, into a parent the
 * caller supplies. inflate adds the layout's content to that parent and binds the parent itself,
 * so getRoot returns the container. bind needs both ps_tv_complete and ps_tv_select_num beneath
 * it.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsCustomCompleteSelectedBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final MediumBoldTextView completeText;

  @NonNull
  public final MediumBoldTextView selectNumText;

  public PsCustomCompleteSelectedBinding(@NonNull View rootView,
      @NonNull MediumBoldTextView completeText, @NonNull MediumBoldTextView selectNumText) {
    this.rootView = rootView;
    this.completeText = completeText;
    this.selectNumText = selectNumText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomCompleteSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The two-argument inflate attaches the content only when a parent is given, and bind needs a
    // root to search, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ps_custom_complete_selected_layout, parent);
    return bind(parent);
  }

  /**
   * The complete text is looked up before the select-number text. If both are absent, the
   * exception names ps_tv_complete, because the first failure breaks out before the second lookup
   * runs.
   */
  @NonNull
  public static PsCustomCompleteSelectedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ps_tv_complete;
      MediumBoldTextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.ps_tv_select_num;
      MediumBoldTextView selectNumText = ViewBindings.findChildViewById(rootView, id);
      if (selectNumText == null) {
        break missingId;
      }

      return new PsCustomCompleteSelectedBinding(rootView, completeText, selectNumText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
