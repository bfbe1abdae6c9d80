/*
 * Loads picture-selector images into ImageViews through the app's Glide setup, via a single shared
 * instance.
 */
package engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.rensato.com_res.util.ContextUtils;
import com.rensato.image.glide.GlideApp;

/**
 * 相册选择器的图片加载（Glide）
 */
public final class PictureImageEngine implements ImageEngine {

    private static final PictureImageEngine INSTANCE = new PictureImageEngine();

    public static PictureImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        // Skips the load when the context is no longer alive, since Glide rejects requests bound
        // to a destroyed activity.
        if (!ContextUtils.isContextAlive(context)) {
            return;
        }
        GlideApp.with(context).load(url).into(imageView);
    }
}
