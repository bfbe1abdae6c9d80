/*
 * Compresses images picked in the picture selector through Luban and reports each result back by
 * key. onStartCompress loads the uris and renames each output with a timestamped name that keeps
 * the source extension. It lets isCompressible decide which paths are processed and maps Luban's
 * success or error onto the selector's callback. One shared instance is created lazily through the
 * holder class.
 */
package app.media;

import android.content.Context;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;
import top.zibin.luban.OnRenameListener;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片压缩
 */
public class ImageCompressEngine implements CompressFileEngine {

    /**
     * 初始化
     *
     * @return 实例
     */
    public static ImageCompressEngine getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * 判定是否可压缩
     *
     * @param path 路径
     * @return 结果
     */
    public static boolean isCompressible(String path) {
        // True when the path is an image without an http prefix, or when it is not a GIF. For
        // example, an http JPEG fails the first test but passes the second, so it is still
        // compressed.
        return (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path))
                || !PictureMimeType.isUrlHasGif(path);
    }

    @Override
    public void onStartCompress(Context context, ArrayList<android.net.Uri> uris, OnKeyValueResultCallbackListener callback) {
        // Files smaller than the threshold of 100 passed to ignoreBy are left as they are.
        Luban.with(context).load(uris)
                .ignoreBy(100)
                //重命名
                .setRenameListener(new OnRenameListener() {
                    @Override
                    public String rename(String s) {
                        // For "a.png" the suffix is ".png", and a name with no dot falls back to
                        // ".jpg".
                        int index = s.lastIndexOf(".");
                        String postfix = index != -1 ? s.substring(index) : ".jpg";
                        return DateUtils.getCreateFileName("HY_CMP_") + postfix;
                    }
                })
                //检查是否可以压缩
                .filter(path -> isCompressible(path))
                .setCompressListener(new OnNewCompressListener() {

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        if (callback != null) {
                            // A failure is reported with a null path in place of the output file,
                            // so receivers must handle null.
                            callback.onCallback(s, null);
                        }
                    }

                    @Override
                    public void onSuccess(String key, File file) {
                        if (callback != null) {
                            callback.onCallback(key, file.getAbsolutePath());
                        }
                    }
                }).launch();
    }

    /**
     * 单例
     */
    public static final class SingletonHolder {
        /**
         * The holder class is initialized only on the first getInstance call, so the instance is
         * created lazily without explicit locking.
         */
        public static final ImageCompressEngine instance = new ImageCompressEngine();
    }

}
