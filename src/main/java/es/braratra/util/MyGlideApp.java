package es.braratra.util;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Módulo de Glide de la aplicación.
 */
public class MyGlideApp extends AppGlideModule {
}
