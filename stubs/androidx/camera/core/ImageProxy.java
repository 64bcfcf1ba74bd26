// Stand-in for CameraX camera-core (not served offline): one camera frame.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
