/* Replacement of PictureSelector's media size (see PictureSelector). */
package com.luck.picture.lib.entity;

public class MediaExtraInfo {

    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
