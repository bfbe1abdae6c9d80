/* Replacement of PictureSelector's engine result listener (see PictureSelector). */
package com.luck.picture.lib.interfaces;

public interface OnKeyValueResultCallbackListener {

    void onCallback(String key, String value);
}
