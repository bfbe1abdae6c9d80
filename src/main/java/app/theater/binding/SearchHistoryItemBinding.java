/*
 * Binds a search-history item whose whole layout is a single RoundTextView, exposed as both
 * rootView and text. bind does no child lookup; it only casts the root.
 */
package app.theater.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rensato.com_res.weight.view.RoundTextView;
import com.rensato.theater.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  public final RoundTextView rootView;

  @NonNull
  public final RoundTextView text;

  public SearchHistoryItemBinding(@NonNull RoundTextView rootView, @NonNull RoundTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.theater_item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a NullPointerException tagged "rootView"
    // instead of a later failure in the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the text view, so text and rootView refer to the same object. No child
    // can be missing, and a root of another type throws ClassCastException.
    RoundTextView text = (RoundTextView) rootView;

    return new SearchHistoryItemBinding((RoundTextView) rootView, text);
  }
}
