// Stand-in for CameraX camera-core (not served offline): facts about one camera frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
