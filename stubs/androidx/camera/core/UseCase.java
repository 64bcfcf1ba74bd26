// Stand-in for CameraX camera-core (not served offline): a use case bound to the camera.
package androidx.camera.core;

public abstract class UseCase {
}
