/*
 * Supplies the cache mode and cache time that a request server uses.
 */
package com.rensato.http.config;

import com.rensato.http.model.CacheMode;

public interface IRequestCache {

    CacheMode getCacheMode();

    long getCacheTime();
}
