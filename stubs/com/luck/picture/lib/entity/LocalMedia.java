/* Replacement of PictureSelector's picked-media item (see PictureSelector). */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String sandboxPath;
    private String cutPath;
    private String mimeType;
    private int width;
    private int height;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The picked file copied into the app's own storage (what the app reads on Android 10 and up). */
    public String getSandboxPath() {
        return sandboxPath;
    }

    public void setSandboxPath(String sandboxPath) {
        this.sandboxPath = sandboxPath;
    }

    /** The cropped copy; this replacement doesn't crop, so it is the picked file's copy too. */
    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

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
