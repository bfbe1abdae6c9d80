/*
 * Request for deleting chased entries, carrying a user id and an array of favorite ids through
 * chainable setters.
 */
package com.rensato.com_res.http.api;

import com.rensato.http.config.IRequestApi;

/**
 * 删除在追
 */
public final class ChasingDelApi implements IRequestApi {

    private long userId;
    private long[] favoriteIds;

    @Override
    public String getApi() {
        return "api/chasing/delete";
    }

    public ChasingDelApi setUserId(long userId) {
        this.userId = userId;
        return this;
    }

    public ChasingDelApi setFavoriteIds(long[] favoriteIds) {
        // Stores the caller's array reference, so later changes to that array show through in this
        // request.
        this.favoriteIds = favoriteIds;
        return this;
    }
}
