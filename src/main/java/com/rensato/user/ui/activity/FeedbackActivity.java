/*
 * Collects written feedback, a contact string and up to six picked images, then posts them. Picked
 * items go to resolveMediaFiles, which fills in missing dimensions and looks up a local file for
 * each item. updateImageList then refreshes the grid, and uploadImages sends the files in one
 * signed multipart request, storing the returned URLs in uploadedUrls. submitFeedback validates
 * both fields, refuses to send while an upload is running, and sends the text along with whatever
 * URLs are stored. Input filters limit what can be typed in each field, and a text watcher keeps
 * the character counter up to date.
 */
package com.rensato.user.ui.activity;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rensato.com_res.base.BaseBindingActivity;
import com.rensato.com_res.http.api.FeedbackApi;
import com.rensato.com_res.http.api.FeedbackUploadImageApi;
import com.rensato.com_res.http.model.HttpData;
import com.rensato.com_res.manager.FullyGridLayoutManager;
import com.rensato.com_res.util.PictureSelectorHelper;
import com.rensato.com_res.util.StringUtils;
import com.rensato.http.EasyHttp;
import com.rensato.http.body.WrapperBody;
import com.rensato.http.config.IRequestInterceptor;
import com.rensato.http.listener.OnHttpListener;
import com.rensato.http.model.HttpHeaders;
import com.rensato.http.model.HttpParams;
import com.rensato.http.request.HttpRequest;
import com.rensato.titlebar.TitleBar;
import com.rensato.user.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.DensityUtil;
import com.luck.picture.lib.utils.MediaUtils;

import app.permission.PermissionInterceptor;

import security.SignatureUtil;

import adapter.ImageAdapter;

import helper.KeyboardHelper;

import account.AppUpdateApi;

import user.ui.binding.FeedbackBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 意见反馈
 */
@Route(path = "/user/f_b_activity")
public class FeedbackActivity extends BaseBindingActivity<FeedbackBinding> {

    /**
     * These views are bound from the binding in initView, and every other method assumes that has
     * already happened.
     */
    public EditText contentInput;
    public EditText contactInput;

    public TextView countText;
    public Button submitButton;

    // ===== 选图相关 =====
    public RecyclerView imageList;
    /**
     * Created in initImageList with selectedMedia. Its getData() list is what the picker and
     * preview receive and what updateImageList replaces.
     */
    public ImageAdapter imageAdapter;
    /**
     * Must be created before initImageList hands it to the adapter.
     */
    public List<LocalMedia> selectedMedia;

    // 最大选图数
    public int maxImageCount = 6;

    /**
     * Asks for media-read and storage-write permissions through XXPermissions with the shared
     * interceptor. Both callbacks are empty, so the screen carries on whatever the user answers.
     */
    private void requestPermissions() {
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .interceptor(new PermissionInterceptor())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                    }
                });
    }


    @Override
    public void initData() {
        // Uses countText and imageList, which initView assigns, so initView must have run before
        // this.
        setTitle(getString(R.string.user_feedback));

        requestPermissions();
        // The counter starts at 0 until the text watcher first updates it.
        countText.setText(String.format(getString(R.string.user_max_length), 0));
        // Both lists must exist before initImageList builds the adapter and before an upload
        // callback writes URLs.
        selectedMedia = new ArrayList<>();
        uploadedUrls = new ArrayList<>();
        initImageList();
    }


    @Override
    public void initView() {
        submitButton = getBinding().submitButton;
        countText = getBinding().maxLengthText;
        contentInput = getBinding().contentInput;
        contactInput = getBinding().contactInput;
        imageList = getBinding().recyclerView;
        KeyboardHelper.with(this)
                .addView(contentInput)
                .addView(contactInput)
                .setMain(submitButton)
                .build();
        // setFilters replaces any filters declared in the layout, so only the filters set here
        // apply.
        setInputFilters();
        watchContentLength();
        setOnClickListener(submitButton);
    }

    /**
     * The checks run in order: both fields non-empty, content at least 10 characters, then no
     * upload in progress. The first check that fails shows a toast and returns.
     */
    public final void submitFeedback() {
        String content = contentInput.getText().toString();
        String contact = contactInput.getText().toString();
        // 输入校验
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(contact)) {
            toast("请检查输入项");
            return;
        }
        // Example: a 9-character message stops here, even though the 200-character cap would allow
        // it.
        if (content.length() < 10) {
            toast("请输入不少于10个字符");
            return;
        }
        // While uploading is true the URL list is about to be replaced, so sending now would carry
        // a stale list.
        if (uploading) {
            toast("图片上传中，请稍后");
            return;
        }
        // Sends the current uploadedUrls. If nothing was uploaded, or the last upload failed, the
        // list is empty and the feedback goes without images.
        EasyHttp.post(this)
                .api(new FeedbackApi()
                        .setContact(contact)
                        .setContent(content)
                        .setImages(uploadedUrls)
                        .setToken(AppUpdateApi.getToken())
                )
                .request(new OnHttpListener<HttpData<String>>() {
                    @Override
                    public void onHttpSuccess(HttpData<String> data) {
                        // An HTTP success can still carry a server-side failure. Its message is
                        // shown and the screen stays open.
                        if (!data.isSuccess()) {
                            toast(data.getMsg());
                            return;
                        }
                        toast("提交成功");
                        finish();
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        // Falls back to a fixed text when the exception has no message.
                        toast(!TextUtils
                                .isEmpty(e.getMessage()) ? e.getMessage() : "提交失败"
                        );
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view == submitButton) {
            submitFeedback();
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
        finish();
    }
    /**
     * For each item whose width or height is 0, reads the real size as an image or as a video. It
     * then picks a local file: the sandbox path on Android 10 (Q) and later, otherwise the cut
     * path. Items with no usable path, or whose file does not exist, get no file, so the file list
     * can be shorter than result.
     */
    public final void resolveMediaFiles(ArrayList<LocalMedia> result) {
        List<File> resolvedImageFiles = new ArrayList<>();
        for (LocalMedia localMedia : result) {
            if (
                    localMedia.getWidth() == 0 || localMedia.getHeight() == 0
            ) {
                if (PictureMimeType.isHasImage(localMedia
                        .getMimeType())
                ) {
                    MediaExtraInfo imageExtraInfo =
                            MediaUtils.getImageSize(
                                    getContext(),
                                    localMedia.getPath()
                            );
                    localMedia.setWidth(imageExtraInfo.getWidth());
                    localMedia.setHeight(imageExtraInfo.getHeight());
                } else if (
                        PictureMimeType.isHasVideo(localMedia.getMimeType())
                ) {
                    MediaExtraInfo videoExtraInfo =
                            MediaUtils.getVideoSize(
                                    getContext(),
                                    localMedia.getPath()
                            );
                    localMedia.setWidth(videoExtraInfo.getWidth());
                    localMedia.setHeight(videoExtraInfo.getHeight());
                }
            }
            File file = null;
            // Below Q, only an item that has a cut path gets a file. Other items are shown in the
            // grid but not uploaded.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (!TextUtils.isEmpty(localMedia.getSandboxPath())) {
                    file = new File(localMedia.getSandboxPath());
                }
            } else {
                if (
                        !TextUtils.isEmpty(localMedia.getCutPath())
                ) {
                    file = new File(localMedia.getCutPath());
                }
            }
            if (file != null && file.exists()) {
                resolvedImageFiles.add(file);
            }
        }
        // The grid update is deferred through post() instead of running inside this loop.
        post(() ->
                updateImageList(result, resolvedImageFiles)
        );
    }

    /**
     * Reports all old rows as removed, plus one trailing slot when preTail is true, then replaces
     * the data with result and inserts its rows. Example: with selectMax 6, 4 old items and 6 new
     * ones, preTail is true, so 5 rows are removed and 6 inserted.
     */
    private void updateImageList(ArrayList<LocalMedia> result, List<File> resolvedImageFiles) {
        boolean preTail =
                result.size() ==
                        imageAdapter.getSelectMax();
        int preSize =
                imageAdapter.getData().size();
        imageAdapter.notifyItemRangeRemoved(0, preTail ? preSize + 1 : preSize);
        imageAdapter.getData().clear();
        imageAdapter.getData().addAll(result);
        imageAdapter.notifyItemRangeInserted(0, result.size());
       // Passing false keeps the picked files on disk after the upload.
       uploadImages(resolvedImageFiles,false);
    }

    /**
     * Holds the URLs from the last successful upload. Each success replaces the whole list and a
     * failure empties it.
     */
    public List<String> uploadedUrls;

    /**
     * True from the moment a request is sent until its success or failure callback runs.
     * submitFeedback reads it.
     */
    private boolean uploading;

    /**
     * All files go as repeated "file" parts in one multipart request; with no file nothing is sent.
     */
    public final void uploadImages(List<File> files, boolean deleteAfterUpload) {
        if (files.isEmpty()) {
            return;
        }
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        for (File file : files) {
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("image/*"), file
            );
            // "file"：服务端接收图片字段名
            builder.addFormDataPart(
                    "file",
                    file.getName(),
                    requestBody
            );
        }
        MultipartBody multipartBody = builder.build();
        // Set just before sending, so a submit during the upload is refused.
        uploading = true;
        EasyHttp.post(this)
                .api(new FeedbackUploadImageApi())
                .body(new WrapperBody(multipartBody))
                .interceptor(new IRequestInterceptor() {
                    @Override
                    public void interceptArguments(@NonNull HttpRequest<?> httpRequest, @NonNull HttpParams httpParams, @NonNull HttpHeaders httpHeaders) {
                        // One timestamp feeds both the timestamp header and the string passed to
                        // SignatureUtil.sign, so the two headers always come from the same value.
                        long timestamp = System.currentTimeMillis();
                        httpHeaders.put("timestamp", String.valueOf(timestamp));
                        httpHeaders.put("Content-Type", "multipart/form-data");
                        String rawSignature = String.valueOf(timestamp);
                        String sign =
                                SignatureUtil
                                        .sign(rawSignature);
                        httpHeaders.put(
                                "signature",
                                sign
                        );
                    }
                })
                .request(new OnHttpListener<HttpData<List<String>>>() {
                    @Override
                    public void onHttpSuccess(HttpData<List<String>> data) {
                        uploading = false;
                        // Only a successful response with a non-null result replaces the URLs. A
                        // response flagged as a failure leaves the old list as it was.
                        if (data.isSuccess() && data.getResult() != null) {
                            // 返回网络图片地址列表
                            uploadedUrls.clear();
                            // Every URL from this upload replaces the earlier ones, because each
                            // upload carries the files resolved from the whole new selection.
                            uploadedUrls.addAll(data.getResult());
                        }
                        // Runs in the success callback whether or not data.isSuccess() is true.
                        // The failure path never deletes files.
                        if (deleteAfterUpload) {
                            for (File file : files) {
                                file.delete();
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        uploading = false;
                        uploadedUrls.clear();
                        toast("图片上传失败");
                    }
                });
    }

    /**
     * Builds a 3-column grid with 8 dp spacing, bound to selectedMedia and capped at maxImageCount
     * items. The add tile opens the multi-picker, and tapping an item opens a preview that can
     * delete it.
     */
    public final void initImageList() {
        FullyGridLayoutManager layoutManager =
                new FullyGridLayoutManager(this, 3,
                        GridLayoutManager.VERTICAL, false);
        imageList.setLayoutManager(
                layoutManager);
        RecyclerView.ItemAnimator itemAnimator = imageList.getItemAnimator();
        // RecyclerView's default animator is a SimpleItemAnimator, so this cast holds unless
        // another animator has been set.
        if (itemAnimator != null) {
            // 防止刷新闪烁
            ((SimpleItemAnimator) itemAnimator)
                    .setSupportsChangeAnimations(
                            false);
        }
        imageList.addItemDecoration(
                new
                        GridSpacingItemDecoration(
                        3,
                        DensityUtil
                                .dip2px(this, 8),
                        false
                ));
        imageAdapter = new ImageAdapter(getContext(),
                selectedMedia);
        // The adapter's limit is copied from maxImageCount once, here. The picker call below reads
        // the field again on every click.
        imageAdapter.setSelectMax(maxImageCount);
        imageList.setAdapter(
                imageAdapter);
        imageAdapter.setOnItemClickListener(new ImageAdapter.OnImageItemListener() {
            @Override
            public void onAddClick() {
                // The current items are passed to the picker, and its result replaces them
                // wholesale in updateImageList.
                PictureSelectorHelper.openMultiGallery(getActivity(), maxImageCount, imageAdapter.getData(), new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        resolveMediaFiles(result);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }

            @Override
            public void onItemClick(View v, int position) {
                PictureSelectorHelper.openPreview2(getActivity(), position, imageAdapter.getData(), imageList, new OnExternalPreviewEventListener() {
                    @Override
                    public void onPreviewDelete(int position) {
                        // The removed image's uploaded URL is dropped from uploadedUrls.
                        if (position < uploadedUrls.size()) {
                            uploadedUrls.remove(position);
                        }
                        imageAdapter.removeItem(position);
                        imageAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public boolean onLongPressDownload(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }
        });
    }

    /**
     * Shows the full text length after each change. Filters run before the text changes, so the
     * count never goes above 200.
     */
    public final void watchContentLength() {
        contentInput.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        countText.
                                setText(
                                        String.format
                                                (getString(R.string.user_max_length),
                                                        charSequence.length()
                                                ));
                    }

                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                    }
                }
        );
    }

    /**
     * Returns an empty replacement, which drops the insert, when the whole inserted text equals a
     * single space or a single newline. Returning null keeps the input as typed. Because the whole
     * source is compared, a pasted "a b" still passes.
     */
    public static CharSequence filterWhitespace(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        if (source.equals(" ") ||
                source.toString().contentEquals("\n")) {
            return "";
        }
        return null;
    }

    /**
     * Removes every run of allowed characters from the inserted text: ASCII letters and digits,
     * ideographs in U+4E00 to U+9FA5, and the listed ASCII and full-width punctuation. If anything
     * is left, the whole insert is dropped, otherwise null keeps it. Example: "ok!" leaves nothing
     * and is accepted, while "ok #" leaves " #" and is dropped.
     */
    public static CharSequence filterInvalidChars(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        String input
                = source.subSequence(start, end).toString();
        // 去掉允许的字符后仍有剩余，说明含有非法字符
        String filtered = input.replaceAll(
                "[a-zA-Z0-9\\u4E00-\\u9FA5.,?!。，？！\\-_@(){}&（）]+",
                ""
        );
        return TextUtils.isEmpty(filtered)
                ? null
                : "";
    }

    /**
     * Only when the current text is all digits does it compute the length after the edit and
     * reject any result over 11. Example: with 10 digits, typing "12" at the cursor gives 10 + 2 -
     * 0 = 12, so the insert is dropped. Text that is not all digits is accepted as typed.
     */
    public static CharSequence filterPhoneNumber(
            CharSequence source,
            int start,
            int end,
            Spanned dest,
            int dstart,
            int dend
    ) {
        String oldText = dest.toString();
        if (
                StringUtils
                        .isNumeric(oldText)) {
            int newLength =
                    oldText.length()
                    + source.length() - (
                            dend - dstart
                    );
            if (newLength > 11) {
                return "";
            }
        } else {
            StringUtils
                    .isEmail(oldText);
        }
        return null;
    }

    /**
     * Filters run in array order: the whitespace check first, then the character check, then the
     * 200-character cap.
     */
    public final void setInputFilters() {
        contentInput.setFilters(new InputFilter[]{
                FeedbackActivity::filterWhitespace,
                FeedbackActivity::filterInvalidChars,
                new InputFilter.LengthFilter(200)
        });
        contactInput.setFilters(new InputFilter[]{
                FeedbackActivity::filterPhoneNumber
        });
    }

    @Override
    public FeedbackBinding createBinding(@NonNull LayoutInflater inflater) {
        return FeedbackBinding.inflate(inflater);
    }

}
