/* Replacement of PictureSelector's compress engine (see PictureSelector): this replacement doesn't compress. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

public interface CompressFileEngine {

    void onStartCompress(Context context, ArrayList<Uri> uris, OnKeyValueResultCallbackListener callback);
}
