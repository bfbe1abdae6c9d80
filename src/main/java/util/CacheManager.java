/*
 * Measures and empties the app's internal and external cache directories. getCacheSize sums both
 * trees recursively and formats the total as bytes, KB or MB. clearCache deletes their contents
 * depth-first and keeps the two directories themselves.
 */
package util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存目录（内部与外部 cache）的大小与清理
 */
public final class CacheManager {

    public static String getCacheSize(Context context) {
        // getExternalCacheDir may return null when external storage is unavailable, and size
        // counts null as 0.
        long size = size(context.getCacheDir()) + size(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        if (size < 1024 * 1024) {
            // Example: 1536 bytes gives 1536 / 1024 = 1.5, shown as 1.5KB. The decimal separator
            // follows the default locale.
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        // listFiles returns null for an unreadable directory or an I/O error, so an empty array is
        // used instead.
        File[] children = file.listFiles();
        for (File child : children == null ? new File[0] : children) {
            total += size(child);
        }
        return total;
    }

    /** 删除目录下的内容，保留目录本身 */
    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                delete(child);
            }
            // A directory is emptied first because File.delete fails on a non-empty directory. A
            // failed delete is ignored and the loop continues.
            child.delete();
        }
    }
}
