package com.rensato.http.model;

/**
 * 请求体类型
 */
public enum BodyType {
    /** 表单 */
    FORM,
    /** JSON */
    JSON
}
