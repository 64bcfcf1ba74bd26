/*
 * Finishes a view snapshot on the inherited executor. It draws the overlay onto the captured
 * bitmap, marks the snapshot ready, and then delivers the result.
 */
package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.libraries.navigation.internal.marker.SnapshotListener;
import com.google.android.libraries.navigation.internal.marker.SnapshotTask;
import com.google.android.libraries.navigation.internal.snapshot.SnapshotResult;

import java.util.concurrent.Executor;

/** A specialized snapshot task to be run on a view */
public final class ViewSnapshotTask extends SnapshotTask {

    protected ViewSnapshotTask(View view, View cameraView, View srcView, Executor whichExecutor,
                               SnapshotListener listener) {
        super(view, cameraView, srcView, whichExecutor, listener);
    }

    @Override
    protected final void processSnapshot(Bitmap snapshot, SnapshotResult result, boolean self) {
        // All three steps run in this order on the executor. The overlay is drawn into the bitmap
        // before onSnapshotReady sees it, and the result is delivered last.
        executor.execute(() -> {
            Canvas canvas = new Canvas(snapshot);
            overlayRenderer.draw(canvas);
            onSnapshotReady(snapshot, self);
            deliverResult(result, snapshot);
        });
    }
}
