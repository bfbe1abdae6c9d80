/*
 * Registers or unregisters a host with the EventBus singleton, acting only when the host
 * implements EventSubscriber; any other host is a silent no-op. Calls are meant to be paired, so
 * that a registered host is later unregistered.
 */
package com.rensato.com_base.base;

import eventbus.EventBus;
import eventbus.EventSubscriber;

/**
 * {@link Fragmented} 的实现：宿主是事件订阅者时在事件总线上注册
 */
public final class LifecycleEvents {

    public static void registerEvents(Object host) {
        if (host instanceof EventSubscriber) {
            EventBus.getInstance().register((EventSubscriber) host);
        }
    }

    public static void unregisterEvents(Object host) {
        if (host instanceof EventSubscriber) {
            EventBus.getInstance().unregister((EventSubscriber) host);
        }
    }
}
