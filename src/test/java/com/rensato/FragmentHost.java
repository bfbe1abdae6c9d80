/*
 * A minimal BaseBindingActivity whose binding is a FrameLayout built in code with a generated id,
 * so tests can put a routed fragment on screen through show. initView and initData are empty,
 * leaving only the base class's own setup.
 */
package com.rensato;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.rensato.com_res.base.BaseBindingActivity;

/** A screen of the app's base type that holds one routed fragment, as the main screen does. */
public class FragmentHost extends BaseBindingActivity<FragmentHost.Binding> {

    /**
     * generateViewId avoids clashing with resource ids. It runs once when the class loads, so
     * every host shares the same container id.
     */
    static final int CONTAINER = View.generateViewId();

    public static final class Binding implements ViewBinding {
        final FrameLayout root;

        Binding(FrameLayout root) {
            this.root = root;
        }

        @NonNull
        @Override
        public View getRoot() {
            return root;
        }
    }

    @Override
    public Binding createBinding(@NonNull LayoutInflater inflater) {
        FrameLayout root = new FrameLayout(this);
        root.setId(CONTAINER);
        return new Binding(root);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    public void show(Fragment fragment) {
        // commitNow runs the transaction synchronously, so the fragment's view exists when show
        // returns. replace removes any fragment already in the container.
        getSupportFragmentManager().beginTransaction().replace(CONTAINER, fragment).commitNow();
    }
}
