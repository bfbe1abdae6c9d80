/*
 * Binds the custom preview image layout: a FrameLayout root containing a SubsamplingScaleImageView
 * and a PhotoView. The inflate overloads create the layout and pass its root to bind, which
 * requires both children and reports the first missing ID by resource name. An instance built by
 * bind always holds both views; nothing in this class hides or shows either of them.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.rensato.com_res.R;
import com.luck.picture.lib.photoview.PhotoView;

public final class PsCustomPreviewImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * SubsamplingScaleImageView decodes large images in tiles and takes its source through its own
   * setImage API. PhotoView, below, is an ImageView subclass, so the two fields are fed images in
   * different ways.
   */
  @NonNull
  public final SubsamplingScaleImageView bigPreviewImage;

  @NonNull
  public final PhotoView previewImage;

  public PsCustomPreviewImageBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView bigPreviewImage, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.bigPreviewImage = bigPreviewImage;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflation rather than by the inflater.
   */
  @NonNull
  public static PsCustomPreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ps_custom_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsCustomPreviewImageBinding bind(@NonNull View rootView) {
    // big_preview_image is checked before preview_image, so when both are missing the exception
    // names big_preview_image.
    int id;
    missingId: {
      id = R.id.big_preview_image;
      SubsamplingScaleImageView bigPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (bigPreviewImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      PhotoView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      // The FrameLayout cast is a separate requirement: both lookups succeeding does not guarantee
      // the root type, and a mismatch throws ClassCastException here.
      return new PsCustomPreviewImageBinding((FrameLayout) rootView, bigPreviewImage, previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
