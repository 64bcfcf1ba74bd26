// Stand-in for CameraX camera-lifecycle (not served offline): binds use cases to a lifecycle; the host has no camera, so nothing is opened.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.Executor;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    /** The provider, ready at once (CameraX hands out a ListenableFuture with the same two calls). */
    public static final class Pending {
        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }

        public ProcessCameraProvider get() throws java.util.concurrent.ExecutionException, InterruptedException {
            return INSTANCE;
        }
    }

    public static Pending getInstance(Context context) {
        return new Pending();
    }

    public void unbindAll() {
    }

    public void bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
    }
}
