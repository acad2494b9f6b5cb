package es.braratra.util;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Módulo de Glide de la aplicación.
 */
@GlideModule
public class MyGlideApp extends AppGlideModule {
}
