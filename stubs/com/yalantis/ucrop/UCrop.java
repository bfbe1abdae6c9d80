/*
 * Replacement of uCrop (PictureSelector's crop module, not served): there is no crop screen on the
 * host, so starting a crop writes the source image, uncropped, to the destination.
 */
package com.yalantis.ucrop;

import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class UCrop {

    private final Uri mSource;
    private final Uri mDestination;

    private UCrop(Uri source, Uri destination) {
        mSource = source;
        mDestination = destination;
    }

    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSources) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public UCrop setImageEngine(UCropImageEngine engine) {
        return this;
    }

    /**
     * Unlike uCrop, no crop screen opens and no result ever reaches requestCode.
     */
    public void start(Activity activity, Fragment fragment, int requestCode) {
        try (InputStream in = activity.getContentResolver().openInputStream(mSource);
             OutputStream out = activity.getContentResolver().openOutputStream(mDestination)) {
            in.transferTo(out);
        } catch (Exception e) {
            // an unreadable source leaves no output
        }
    }

    /** Crop settings; the host has no crop screen to apply them to. */
    public static final class Options {
    }
}
