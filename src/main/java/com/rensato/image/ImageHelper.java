/*
 * Glide loading shortcuts for an ImageView: fixed size, rounded, fixed size with rounding, and
 * circular. Each is tied to the view's lifecycle through GlideApp.with(view).
 */
package com.rensato.image;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.rensato.image.glide.GlideApp;

/**
 * 图片加载（Glide）
 */
public final class ImageHelper {

    /** 按指定尺寸加载 */
    public static void displaySizeImage(String url, ImageView view, int width, int height) {
        // Decodes at width by height pixels and center-crops the image to fill them.
        GlideApp.with(view).load(url).override(width, height).centerCrop().into(view);
    }

    /** 按指定尺寸加载，圆角 radius 像素 */
    public static void displayRoundSizeImage(String url, ImageView view, int width, int height, int radius) {
        displayRoundSizeImage(url, view, width, height, radius, null);
    }

    public static void displayRoundSizeImage(String url, ImageView view, int width, int height, int radius,
                                             RequestListener<Drawable> listener) {
        // Center-crop runs before rounding, so the corners are cut from the cropped image.
        // RoundedCorners rejects a radius below 1, so a radius of 0 or less becomes 1.
        GlideApp.with(view).load(url).override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .listener(listener).into(view);
    }

    /** 圆角 radius 像素 */
    public static void displayRoundImage(String url, ImageView view, int radius) {
        GlideApp.with(view).load(url).transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
    }

    /** 圆形 */
    public static void displayCircleImage(String url, ImageView view) {
        // CircleCrop cuts out the largest centered circle.
        GlideApp.with(view).load(url).transform(new CircleCrop()).into(view);
    }
}
