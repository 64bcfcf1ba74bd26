/*
 * Enumerates the four ML Kit features: face detection, smart reply, translate and entity
 * extraction.
 */
package app.mlkit.model;

import androidx.annotation.RecentlyNonNull;

public enum MlKitFeature {
    @RecentlyNonNull
    FACE_DETECTION,
    @RecentlyNonNull
    SMART_REPLY,
    @RecentlyNonNull
    TRANSLATE,
    @RecentlyNonNull
    ENTITY_EXTRACTION
}
