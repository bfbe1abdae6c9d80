/*
 * Strategy for printing one request log message under a tag.
 */
package com.rensato.http.config;

/**
 * 请求日志打印策略
 */
public interface IHttpLogStrategy {

    void printLog(String tag, String message);
}
