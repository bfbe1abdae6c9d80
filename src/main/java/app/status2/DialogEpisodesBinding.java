/*
 * Maps the dialog_episodes layout onto typed fields: a ScaleLinearLayout root, a close icon, two
 * RecyclerViews, a RoundTextView status, title and total texts and a ConstraintLayout title bar.
 * Both inflate overloads end in bind, which checks seven IDs one after another. The first missing
 * ID stops the search and is reported by name in a NullPointerException, so a returned binding has
 * all seven children set.
 */
package app.status2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rensato.com_res.R;
import com.rensato.com_res.weight.layout.ScaleLinearLayout;
import com.rensato.com_res.weight.view.RoundTextView;

public final class DialogEpisodesBinding implements ViewBinding {
    @NonNull
    public final ScaleLinearLayout root;

    @NonNull
    public final AppCompatImageView closeButton;

    /**
     * Bound from episodes_recycler_view_1, while secondEpisodesList comes from
     * episodes_recycler_view_2; swapping those IDs in bind swaps which list each field refers to.
     */
    @NonNull
    public final RecyclerView firstEpisodesList;

    @NonNull
    public final RecyclerView secondEpisodesList;

    @NonNull
    public final RoundTextView status;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView total;

    @NonNull
    public final ConstraintLayout titleLayout;

    /**
     * The constructor stores the references as given and checks nothing; only bind verifies that
     * each child was found.
     */
    public DialogEpisodesBinding(@NonNull ScaleLinearLayout root,
            @NonNull AppCompatImageView closeButton, @NonNull RecyclerView firstEpisodesList,
            @NonNull RecyclerView secondEpisodesList, @NonNull RoundTextView status,
            @NonNull AppCompatTextView title, @NonNull AppCompatTextView total,
            @NonNull ConstraintLayout titleLayout) {
        this.root = root;
        this.closeButton = closeButton;
        this.firstEpisodesList = firstEpisodesList;
        this.secondEpisodesList = secondEpisodesList;
        this.status = status;
        this.title = title;
        this.total = total;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public ScaleLinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static DialogEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogEpisodesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here; the root is added to it below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_episodes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogEpisodesBinding bind(@NonNull View rootView) {
        int id;
        // The order is close, both lists, status, title, total, title bar; if episodes_status and
        // title_layout were both missing, id would hold episodes_status at the break, so only that
        // ID reaches the message.
        missingId: {
            id = R.id.episodes_close;
            AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.episodes_recycler_view_1;
            RecyclerView firstEpisodesList = ViewBindings.findChildViewById(rootView, id);
            if (firstEpisodesList == null) {
                break missingId;
            }

            id = R.id.episodes_recycler_view_2;
            RecyclerView secondEpisodesList = ViewBindings.findChildViewById(rootView, id);
            if (secondEpisodesList == null) {
                break missingId;
            }

            id = R.id.episodes_status;
            RoundTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.episodes_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.episodes_total;
            AppCompatTextView total = ViewBindings.findChildViewById(rootView, id);
            if (total == null) {
                break missingId;
            }

            id = R.id.title_layout;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ScaleLinearLayout.
            return new DialogEpisodesBinding((ScaleLinearLayout) rootView, closeButton,
                    firstEpisodesList, secondEpisodesList, status, title, total, titleLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name, for example the full name of
        // episodes_total when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
