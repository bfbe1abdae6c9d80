/* Replacement of PictureSelector's picked-media item (see PictureSelector). */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;
    private String sandboxPath;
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

    /** The cropped copy; this replacement doesn't crop, so there is none. */
    public String getCutPath() {
        return null;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /**
     * Picks here keep 0; the library fills it from the media store.
     */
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
