/*
 * Supplies whether request parameters are sent as a form or as JSON.
 */
package com.rensato.http.config;

import com.rensato.http.model.BodyType;

public interface IRequestType {

    BodyType getBodyType();
}
