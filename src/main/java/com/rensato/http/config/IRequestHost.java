/*
 * Supplies the host that each endpoint path is appended to.
 */
package com.rensato.http.config;

public interface IRequestHost {

    /** 主机地址 */
    String getHost();
}
