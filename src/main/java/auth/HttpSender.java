/*
 * Sends a request using a configuration map and returns the HTTP response.
 */
package auth;

import java.util.Map;

import org.apache.http.HttpResponse;

public interface HttpSender {
    HttpResponse send(HttpRequest2 request, Map config);
}
