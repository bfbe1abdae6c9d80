/* Replacement of PictureSelector's preview page (see PictureSelector): the preview is a dialog here, this fragment is not shown. */
package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

public class PictureSelectorPreviewFragment extends Fragment {
}
