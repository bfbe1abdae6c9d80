/*
 * Exposes the feedback screen's views as fields: a submit button, contact and content inputs, a
 * max-length text, a RecyclerView and a title bar, all under a LinearLayout root. Both inflate
 * overloads end in bind, which checks the six ids in order and leaves the labeled block at the
 * first one not found. The failure branch reads the id left in the variable and reports it by
 * resource name in a NullPointerException, so callers get either every view or an exception.
 */
package user.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ShapeEditText contactInput;

  @NonNull
  public final ShapeEditText contentInput;

  @NonNull
  public final AppCompatTextView maxLengthText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public FeedbackBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton submitButton,
      @NonNull ShapeEditText contactInput, @NonNull ShapeEditText contentInput,
      @NonNull AppCompatTextView maxLengthText, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.maxLengthText = maxLengthText;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take parent-derived layout
    // params; attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.user_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first; each later lookup runs only if every earlier one found its view.
      id = R.id.btn_commit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.f_b_edit_contact;
      ShapeEditText contactInput = ViewBindings.findChildViewById(rootView, id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.f_b_edit_content;
      ShapeEditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.f_b_max_length;
      AppCompatTextView maxLengthText = ViewBindings.findChildViewById(rootView, id);
      if (maxLengthText == null) {
        break missingId;
      }

      // Example: a layout lacking recycler_view passes the first four checks, leaves id at
      // R.id.recycler_view and never looks up title_bar.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FeedbackBinding((LinearLayout) rootView, submitButton, contactInput, contentInput,
          maxLengthText, recyclerView, titleBar);
    }
    // Runs only after a break; on success the method has already returned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
