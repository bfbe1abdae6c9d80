/*
 * Returns the host from the system property server.test.host, or the inherited host when that
 * property is unset.
 */
package server;

/**
 * 测试环境：主机地址取自设置 server.test.host，未设置时与正式环境相同
 */
public class TestServerConfig extends ProductionServerConfig {

    @Override
    public String getHost() {
        return System.getProperty("server.test.host", super.getHost());
    }
}
