/*
 * Exposes one SDK version string as a non-final static field, so callers read its current value at
 * run time.
 */
package app.sdkconfig;

public class SdkVersion {

    public static String SDK_VERSION = "4.1.1.0";
}
