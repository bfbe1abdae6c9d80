/*
 * Declares paired hooks for subscribing a host to the event bus and removing it again.
 */
package com.rensato.com_base.base;

/**
 * 事件总线的注册与注销
 */
public interface Fragmented {

    void registerEvents();

    void unregisterEvents();
}
