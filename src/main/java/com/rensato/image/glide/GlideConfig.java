/*
 * Registers the app-wide Glide module.
 */
package com.rensato.image.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 全局配置，Glide 的注解处理器据此生成 GlideApp
 */
@GlideModule
public final class GlideConfig extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Glide skips modules declared in the manifest.
        return false;
    }
}
