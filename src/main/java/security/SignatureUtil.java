/*
 * Signs request data with HMAC-SHA256 using the UTF-8 bytes of the CacheDirectories.keyHex string
 * as the key, and returns the digest as lowercase hex.
 */
package security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.media.CacheDirectories;

/**
 * 请求签名：HmacSHA256(秘钥, 数据) 的十六进制小写串，服务端以同一规则校验
 */
public final class SignatureUtil {

    public static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(CacheDirectories.keyHex.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder builder = new StringBuilder();
            // Null data is signed as the empty string; each of the 32 digest bytes becomes two hex
            // digits, so the result is always 64 characters.
            for (byte b : mac.doFinal((data == null ? "" : data).getBytes(StandardCharsets.UTF_8))) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (GeneralSecurityException e) {
            // Algorithm or key errors surface as an unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
