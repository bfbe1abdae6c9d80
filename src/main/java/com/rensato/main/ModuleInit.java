/*
 * Empty module initializer whose onCreate hook does nothing.
 */
package com.rensato.main;

import androidx.annotation.Keep;

import module.BaseModuleInit;

@Keep
public class ModuleInit extends BaseModuleInit {

    @Override
    public void onCreate() {
    }
}
