/* Part of the backend stand-in (see BackendServer): stores the files of a multipart upload. */
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import java.util.List;
import java.util.Map;
import java.util.UUID;

final class Multipart {

    /** Saves every file part and returns the URLs they are served at. */
    static List<String> save(HttpExchange exchange, byte[] body, Map<String, byte[]> files, String base) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new BackendServer.ApiError(400, "不是 multipart 请求");
        }
        byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String sep = new String(boundary, StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        for (String part : text.split(java.util.regex.Pattern.quote(sep))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("filename=")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = UUID.randomUUID() + ".jpg";
            files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            urls.add(base + name);
        }
        if (urls.isEmpty()) {
            throw new BackendServer.ApiError(400, "没有文件");
        }
        return urls;
    }

}
