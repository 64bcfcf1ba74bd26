/*
 * Holds the names of ML Kit model directories and a TagLogger, all built once in the static
 * initializer. It also keeps the SdkContext given to its constructor.
 */
package app.mlkit.model;

import androidx.annotation.RecentlyNonNull;

import logging.TagLogger;

import sdk.SdkContext;

public class ModelFileHelper {
    private static final TagLogger LOGGER;
    @RecentlyNonNull
    public static final String TRANSLATE_MODELS_DIR;
    @RecentlyNonNull
    public static final String CUSTOM_MODELS_DIR;
    /**
     * Package-private, unlike the translate and custom names, so only this package can read the
     * base directory name.
     */
    static final String BASE_MODELS_DIR;
    private final SdkContext modelSource;

    public ModelFileHelper(@RecentlyNonNull final SdkContext modelSource) {
        this.modelSource = modelSource;
    }

    static {
        LOGGER = new TagLogger("ModelFileHelper", "");
        // Each name fills the same "com.google.mlkit.%s.models" pattern, so "translate" yields
        // com.google.mlkit.translate.models.
        TRANSLATE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "translate");
        CUSTOM_MODELS_DIR = String.format("com.google.mlkit.%s.models", "custom");
        BASE_MODELS_DIR = String.format("com.google.mlkit.%s.models", "base");
    }

}
