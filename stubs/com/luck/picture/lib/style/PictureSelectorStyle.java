/* Replacement of PictureSelector's UI style (see PictureSelector): the system picker has its own look. */
package com.luck.picture.lib.style;

public class PictureSelectorStyle {
}
