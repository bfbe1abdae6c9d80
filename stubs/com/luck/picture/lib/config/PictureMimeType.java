/* Replacement of PictureSelector's mime-type checks (see PictureSelector). */
package com.luck.picture.lib.config;

import java.util.Locale;

public final class PictureMimeType {

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasHttp(String path) {
        return path != null && (path.startsWith("http") || path.startsWith("https"));
    }

    public static boolean isUrlHasImage(String path) {
        String lower = path == null ? "" : path.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp")
                || lower.endsWith(".bmp") || lower.endsWith(".gif");
    }

    public static boolean isUrlHasGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
