package com.rensato.http.model;

/**
 * 缓存模式
 */
public enum CacheMode {
    /** 默认（不使用缓存） */
    DEFAULT
}
