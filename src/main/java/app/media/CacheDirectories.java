/*
 * Holds fixed storage paths under the public DCIM directory, which are computed once when the
 * class is initialized, along with a lazily created shared instance.
 */
package app.media;

import android.os.Environment;

/**
 * 缓存路径
 */
public class CacheDirectories {
    /**
     * 秘钥
     */
    public static final String keyHex = "YOUR_SECRET_KEY";
    /**
     * DCIM（相机存放路径）
     */
    public static final String dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
    /**
     * 视频缓存路径
     */
    public static final String videoCacheDir = dcimDir + "/cache/video/";
    /**
     * 贴纸缓存路径
     */
    public static final String stickerCacheDir = dcimDir + "/cache/tiezhi/";
    /**
     * 音乐缓存路径
     */
    public static final String musicCacheDir = dcimDir + "/cache/music/";
    /**
     * 相机缓存路径
     */
    public static final String cameraCacheDir = dcimDir + "/cache/camera/";

    /**
     * 单例实例
     */
    public static volatile CacheDirectories instance;
    /**
     * 单例
     *
     * @return 单例实例
     */
    public static CacheDirectories getInstance() {
        // Double-checked locking: this unsynchronized check skips the lock once the instance
        // exists, and volatile on the field makes the fully built object visible to other threads.
        if (instance == null) {
            synchronized (CacheDirectories.class) {
                // Checked again inside the lock because another thread may have created the
                // instance while this one waited.
                if (instance == null) {
                    instance = new CacheDirectories();
                }
            }
        }
        return instance;
    }
}
