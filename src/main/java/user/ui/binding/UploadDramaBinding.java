/*
 * Gives typed access to the user_activity_upload_drama layout: a LinearLayout root with two
 * AppCompatButtons, ks_upload_drama and upload_drama. inflate builds the tree, adds it to parent
 * if asked, and passes the root to bind. bind looks up both buttons in that order and hands them
 * to the constructor, or throws a NullPointerException naming the first one it cannot find.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.user.R;

public final class UploadDramaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton ksUploadDrama;

  @NonNull
  public final AppCompatButton uploadDrama;

  public UploadDramaBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton ksUploadDrama, @NonNull AppCompatButton uploadDrama) {
    this.rootView = rootView;
    this.ksUploadDrama = ksUploadDrama;
    this.uploadDrama = uploadDrama;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadDramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UploadDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a non-null parent only supplies layout params. If
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.user_activity_upload_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadDramaBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // ks_upload_drama is checked first, so when both buttons are absent the error names
      // ks_upload_drama and upload_drama is never looked up.
      id = R.id.ks_upload_drama;
      AppCompatButton ksUploadDrama = ViewBindings.findChildViewById(rootView, id);
      if (ksUploadDrama == null) {
        break missingId;
      }

      // Reached only once ks_upload_drama was found; id is overwritten here, so a failure now
      // reports upload_drama.
      id = R.id.upload_drama;
      AppCompatButton uploadDrama = ViewBindings.findChildViewById(rootView, id);
      if (uploadDrama == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new UploadDramaBinding((LinearLayout) rootView, ksUploadDrama, uploadDrama);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
