/*
 * Opens a uCrop crop screen for the picture selector, using crop options from CropOptionsFactory
 * and Glide as the image loader. onStartCrop passes the source and destination uris and the source
 * list to UCrop, then installs a loader with two paths. One path loads a fixed-size thumbnail into
 * an ImageView, and the other loads a bounded bitmap and hands it back through a callback. The
 * screen is then launched so that its result returns to the fragment under requestCode.
 */
package app.media;

import util.DensityUtil2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.rensato.com_res.util.ContextUtils;
import com.rensato.com_res.util.CropOptionsFactory;
import com.rensato.image.glide.GlideApp;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;

/**
 * 图片裁剪
 */
public class ImageCropEngine implements CropFileEngine {

    /**
     * 初始化
     *
     * @return 实例
     */
    public static ImageCropEngine getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSources, int requestCode) {
        UCrop.Options options = CropOptionsFactory.createOptions();
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSources);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // No Glide request is started for a context that ContextUtils reports as no longer
                // alive.
                if (!ContextUtils.isContextAlive(context)) {
                    return;
                }
                // Thumbnails are requested at 180 by 180 dp, converted to pixels, whatever the
                // ImageView's own size.
                GlideApp.with(context)
                        .load(url)
                        .override(DensityUtil2.dp2px(180.0F), DensityUtil2.dp2px(180.0F))
                        .into(imageView);
            }

            @Override
            public void loadImage(Context context, android.net.Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // This path has no liveness check, and the bitmap is requested at maxWidth by
                // maxHeight as passed in by uCrop.
                GlideApp.with(context).asBitmap().load(url).override(maxWidth, maxHeight)
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                if (call != null) {
                                    call.onCall(resource);
                                }
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // When Glide clears the target the callback receives null, so
                                // receivers must handle a missing bitmap.
                                if (call != null) {
                                    call.onCall(null);
                                }
                            }
                        });
            }
        });
        // requireActivity throws IllegalStateException when the fragment is not attached, so this
        // must run while the fragment is attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * 单例
     */
    public static final class SingletonHolder {
        /**
         * Created when SingletonHolder is first touched, which happens only through getInstance.
         */
        public static final ImageCropEngine instance = new ImageCropEngine();
    }
}
