/*
 * Writes a fixed dashed divider line through the given log strategy under the caller's tag.
 */
package app.http2;

import com.rensato.http.config.IHttpLogStrategy;

/**
 * Http 日志工具类
 *
 */
public final class HttpLogHelper {

    public static void printSeparatorLog(IHttpLogStrategy strategy, String tag) {
        strategy.printLog(tag, "----------------------------------------");
    }
}
