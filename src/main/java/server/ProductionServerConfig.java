/*
 * Request server settings for production: the host comes from the server.host system property,
 * empty when unset, and request bodies are sent as JSON.
 */
package server;

import com.rensato.http.config.IRequestServer;
import com.rensato.http.model.BodyType;

/**
 * 正式环境：主机地址取自设置 server.host
 */
public class ProductionServerConfig implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("server.host", "");
    }

    @Override
    public BodyType getBodyType() {
        // 参数以 JSON 发送，与签名所用的 JSON 一致
        return BodyType.JSON;
    }
}
