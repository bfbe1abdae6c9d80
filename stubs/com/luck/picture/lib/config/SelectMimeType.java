/* Replacement of PictureSelector's media kinds (see PictureSelector). */
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static int ofImage() {
        return 1;
    }
}
