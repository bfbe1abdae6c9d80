/*
 * Holds fixed build settings: a package name string, the build type "release", and DEBUG set to
 * false.
 */
package share;

public final class AppConfig {

    /**
     * 包名
     */
    public static final String UM_PACKAGE  = "com.rensato.um";
    /**
     * 当前构建类型
     */
    public static final String BUILD_TYPE  = "release";
    /**
     * 是否是调试模式
     */
    public static final boolean DEBUG       = false;
}
