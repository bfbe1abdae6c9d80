/*
 * Binds the custom bottom navigation bar content, one CheckBox and two MediumBoldTextView items,
 * into a parent the caller supplies. inflate requires a parent, adds the layout's content to it,
 * then binds the parent itself. getRoot therefore returns the container the caller passed in, not
 * a view created from the layout.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public final class PsCustomBottomNavBarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CheckBox cbOriginal;

  @NonNull
  public final MediumBoldTextView editorText;

  @NonNull
  public final MediumBoldTextView previewText;

  public PsCustomBottomNavBarBinding(@NonNull View rootView, @NonNull CheckBox cbOriginal,
      @NonNull MediumBoldTextView editorText, @NonNull MediumBoldTextView previewText) {
    this.rootView = rootView;
    this.cbOriginal = cbOriginal;
    this.editorText = editorText;
    this.previewText = previewText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument LayoutInflater.inflate attaches the inflated content to parent and returns
   * it; bind then searches beneath parent for cb_original, ps_tv_editor and ps_tv_preview. Calling
   * this twice on one parent adds a second copy of the content.
   */
  @NonNull
  public static PsCustomBottomNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ps_custom_bottom_nav_bar, parent);
    return bind(parent);
  }

  /**
   * Accepts any View as root with no cast, so it can also be applied to a container that already
   * holds these three children.
   */
  @NonNull
  public static PsCustomBottomNavBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cb_original;
      CheckBox cbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (cbOriginal == null) {
        break missingId;
      }

      id = R.id.ps_tv_editor;
      MediumBoldTextView editorText = ViewBindings.findChildViewById(rootView, id);
      if (editorText == null) {
        break missingId;
      }

      id = R.id.ps_tv_preview;
      MediumBoldTextView previewText = ViewBindings.findChildViewById(rootView, id);
      if (previewText == null) {
        break missingId;
      }

      return new PsCustomBottomNavBarBinding(rootView, cbOriginal, editorText, previewText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
