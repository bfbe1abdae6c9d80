/* Stand-in for the LX ad SDK's view binder (see nativ/LXNativeRender). */
package com.lx.sdk.ads;

import android.view.View;
import android.widget.ImageView;

public final class LXViewBinder {

    public final View layout;
    public final ImageView mainImage;
    public final View mediaView;

    private LXViewBinder(Builder builder) {
        layout = builder.layout;
        mainImage = builder.mainImage;
        mediaView = builder.mediaView;
    }

    public static final class Builder {

        private View layout;
        private ImageView mainImage;
        private View mediaView;

        public Builder layout(View view) {
            layout = view;
            return this;
        }

        public Builder mainImage(ImageView view) {
            mainImage = view;
            return this;
        }

        public Builder mediaView(View view) {
            mediaView = view;
            return this;
        }

        public LXViewBinder build() {
            return new LXViewBinder(this);
        }
    }
}
