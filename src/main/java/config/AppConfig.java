/*
 * Fixed compile-time values for the debug flag, a library package name and the build type.
 */
package config;

public final class AppConfig {
    /**
     * 判断是否为调试模式
     */
    public static final boolean DEBUG = false;
    /**
     * 库的包名
     */
    public static final String LIBRARY_PACKAGE = "com.chad.library";
    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";
}
