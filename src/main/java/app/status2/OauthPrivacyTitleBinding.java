/*
 * Binds the oauth privacy title layout: a RelativeLayout root holding one required ImageView with
 * the ID returnId. inflate creates the layout and calls bind. bind either finds that image or
 * throws with the resource name of the missing ID.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;

public final class OauthPrivacyTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named returnIv while its layout ID is returnId, so code must use the field name
   * and the layout the ID name.
   */
  @NonNull
  public final ImageView returnIv;

  public OauthPrivacyTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView returnIv) {
    this.rootView = rootView;
    this.returnIv = returnIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OauthPrivacyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OauthPrivacyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oauth_privacy_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single lookup, the labeled block either returns a binding holding the image, or falls
   * through with id equal to R.id.returnId. getResourceName then turns that ID into the exception
   * message.
   */
  @NonNull
  public static OauthPrivacyTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.returnId;
      ImageView returnIv = ViewBindings.findChildViewById(rootView, id);
      if (returnIv == null) {
        break missingId;
      }

      return new OauthPrivacyTitleBinding((RelativeLayout) rootView, returnIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
