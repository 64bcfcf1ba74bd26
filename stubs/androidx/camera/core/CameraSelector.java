// Stand-in for CameraX camera-core (not served offline): which camera to open.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
