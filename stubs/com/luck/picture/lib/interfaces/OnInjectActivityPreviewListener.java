/* Replacement of PictureSelector's preview-fragment injection (see PictureSelector). */
package com.luck.picture.lib.interfaces;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

public interface OnInjectActivityPreviewListener {

    PictureSelectorPreviewFragment onInjectPreviewFragment();
}
