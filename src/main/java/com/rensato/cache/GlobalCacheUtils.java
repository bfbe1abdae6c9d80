/*
 * Saves and reads device identifiers in the key-value store through KvUtils, each under its own
 * short fixed key. Every getter returns an empty string when no value was saved for its key.
 */
package com.rensato.cache;

/**
 * <pre>
 *     desc   : 全局缓存工具 Global
 * </pre>
 */
public class GlobalCacheUtils {

    /**
     * These short strings are the real store keys. Renaming one leaves values saved under the old
     * key unreachable.
     */
    private final static String MAC = "mc";
    private final static String IMEI = "ie";
    private final static String AndroidId = "ai";
    private final static String IMSI = "im";
    private final static String OAID = "oi";

    /**
     * KvUtils.initialize must have run before any getter or setter here.
     */
    public static String getImsi() {
        return KvUtils.get(IMSI, "");
    }

    public static void setImsi(String imsi) {
        KvUtils.save(IMSI, imsi);
    }

    public static String getMacString() {
        return KvUtils.get(MAC, "");
    }

    public static void setMacString(String macString) {
        KvUtils.save(MAC, macString);
    }

    public static String getIMEI() {
        return KvUtils.get(IMEI, "");
    }

    public static void setIMEI(String imei) {
        KvUtils.save(IMEI, imei);
    }

    public static String getAndroidId() {
        return KvUtils.get(AndroidId, "");
    }

    public static void setAndroidId(String androidId) {
        KvUtils.save(AndroidId, androidId);
    }

    public static String getOAID() {
        return KvUtils.get(OAID, "");
    }

    public static void setOAID(String OAIDString) {
        KvUtils.save(OAID, OAIDString);
    }
}
