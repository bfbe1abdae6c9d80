/*
 * Starts an activity of the given class from a fragment, using an explicit intent.
 */
package com.rensato.com_base.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

/**
 * {@link TaskSupport} 的实现
 */
public final class ActivityNavigator {

    public static void startActivity(Fragment host, Class cls) {
        // requireContext throws if the fragment is not attached.
        host.startActivity(new Intent(host.requireContext(), cls));
    }
}
