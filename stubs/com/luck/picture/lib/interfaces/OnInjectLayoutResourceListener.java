/* Replacement of PictureSelector's layout injection (see PictureSelector). */
package com.luck.picture.lib.interfaces;

import android.content.Context;

public interface OnInjectLayoutResourceListener {

    int getLayoutResourceId(Context context, int resourceSource);
}
