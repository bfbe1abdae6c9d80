/*
 * Compile-time constants for a release build with debugging turned off; as static final literals,
 * they are inlined into the code that reads them.
 */
package app.sdkconfig;

public final class SdkConfig2 {
  public static final String SDK_PACKAGE_NAME = "com.bytedance.pangrowthsdk";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG_ENABLED = false;
  public static final String VERSION_NAME = "1.0.0.0-alpha.2";
}
