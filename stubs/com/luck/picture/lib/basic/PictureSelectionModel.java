/* Replacement of PictureSelector's gallery request (see PictureSelector). */
package com.luck.picture.lib.basic;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.CropFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {

    private static final int SINGLE = 1;
    private static final int REQUEST_PICK = 0x5053;

    private final Activity mActivity;
    private int mSelectionMode = 2;
    private int mMaxSelectNum = 9;
    private final List<String> mExcluded = new ArrayList<>();
    private final ArrayList<LocalMedia> mSelected = new ArrayList<>();

    PictureSelectionModel(Activity activity) {
        mActivity = activity;
    }

    /** 1 one item, 2 several. */
    public PictureSelectionModel setSelectionMode(int mode) {
        mSelectionMode = mode;
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int max) {
        mMaxSelectNum = max;
        return this;
    }

    /** Items already chosen: the result keeps them, then adds the new picks up to the maximum. */
    public PictureSelectionModel setSelectedData(List<LocalMedia> selected) {
        mSelected.clear();
        if (selected != null) {
            mSelected.addAll(selected);
        }
        return this;
    }

    public PictureSelectionModel isGif(boolean allowed) {
        return exclude("image/gif", allowed);
    }

    public PictureSelectionModel isBmp(boolean allowed) {
        return exclude("image/bmp", allowed);
    }

    public PictureSelectionModel isWebp(boolean allowed) {
        return exclude("image/webp", allowed);
    }

    private PictureSelectionModel exclude(String mimeType, boolean allowed) {
        if (!allowed) {
            mExcluded.add(mimeType);
        }
        return this;
    }

    /**
     * Ignored in this stub, as are the other options here that only return this; PictureSelector
     * applies each of them to its own album page.
     */
    public PictureSelectionModel isSelectZoomAnim(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPageStrategy(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewVideo(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDisplayCamera(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isPreviewAudio(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isQuickCapture(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDisplayTimeAxis(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isDirectReturnSingle(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isOriginalControl(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isCameraAroundState(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isCameraRotateImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isMaxSelectEnabledMask(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isAutomaticTitleRecyclerTop(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isOpenClickSound(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isEmptyResultReturn(boolean enabled) {
        return this;
    }

    public PictureSelectionModel isWithSelectVideoImage(boolean enabled) {
        return this;
    }

    public PictureSelectionModel setLanguage(int value) {
        return this;
    }

    /**
     * Ignored here, whereas PictureSelector won't finish a selection that has fewer items than
     * this minimum.
     */
    public PictureSelectionModel setMinSelectNum(int value) {
        return this;
    }

    public PictureSelectionModel setImageSpanCount(int value) {
        return this;
    }

    public PictureSelectionModel setRecyclerAnimationMode(int value) {
        return this;
    }

    public PictureSelectionModel setRequestedOrientation(int value) {
        return this;
    }

    public PictureSelectionModel setSelectorUIStyle(PictureSelectorStyle style) {
        return this;
    }

    /**
     * Ignored here, so no engine is ever called; PictureSelector loads its album thumbnails
     * through the image engine.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setCropEngine(CropFileEngine engine) {
        return this;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        return this;
    }

    public PictureSelectionModel setCameraImageFormat(String format) {
        return this;
    }

    public PictureSelectionModel setCameraImageFormatForQ(String format) {
        return this;
    }

    /** Opens the system's picker; the picks come back to the listener. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PickFragment fragment = new PickFragment();
        fragment.mModel = this;
        fragment.mListener = listener;
        ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        // Always asks for images. Of the settings, only the single or multiple choice reaches the
        // system picker; the maximum and the type limits do not.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, mSelectionMode != SINGLE);
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }

    ArrayList<LocalMedia> result(Context context, @Nullable Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>(mSelectionMode == SINGLE ? new ArrayList<>() : mSelected);
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                picked.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        }
        File sandbox = new File(context.getFilesDir(), "picture_selector");
        sandbox.mkdirs();
        for (Uri uri : picked) {
            String mimeType = context.getContentResolver().getType(uri);
            // The limits apply only after picking. The system picker lets the user go past the
            // maximum or choose an excluded type, and those items are dropped silently;
            // PictureSelector blocks them in its album instead.
            if (result.size() >= mMaxSelectNum || mExcluded.contains(mimeType)) {
                continue;
            }
            File copy = new File(sandbox, System.nanoTime() + "_" + uri.getLastPathSegment());
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                // An item whose copy fails is dropped without notice.
                continue;
            }
            LocalMedia media = new LocalMedia();
            media.setPath(uri.toString());
            media.setMimeType(mimeType);
            media.setSandboxPath(copy.getAbsolutePath());
            result.add(media);
        }
        return result;
    }

    /** Headless page that receives the picker's answer. */
    public static final class PickFragment extends Fragment {

        PictureSelectionModel mModel;
        OnResultCallbackListener<LocalMedia> mListener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mModel == null) {
                return;
            }
            if (resultCode == Activity.RESULT_OK) {
                mListener.onResult(mModel.result(requireContext(), data));
            } else {
                mListener.onCancel();
            }
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }
    }
}
