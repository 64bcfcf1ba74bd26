// Stand-in for ML Kit barcode scanning (not served offline): decodes the frame's luminance plane with ZXing.
package com.google.mlkit.vision.barcode;

import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class BarcodeScanner implements java.io.Closeable {
    /**
     * Runs synchronously and reports at most one code per frame; ML Kit completes its task
     * asynchronously and can report several codes per frame.
     */
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        Image frame = image.getMediaImage();
        // An image not made from a media image gives an empty list here, where ML Kit would still
        // scan it.
        if (frame == null) return Tasks.forResult(found);
        Image.Plane luma = frame.getPlanes()[0];
        ByteBuffer buffer = luma.getBuffer();
        byte[] data = new byte[luma.getRowStride() * frame.getHeight()];
        buffer.get(data, 0, Math.min(buffer.remaining(), data.length));
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, luma.getRowStride(), frame.getHeight(),
                0, 0, frame.getWidth(), frame.getHeight(), false);
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
            Rect box = new Rect(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
            for (ResultPoint p : result.getResultPoints()) {
                box.set(Math.min(box.left, (int) p.getX()), Math.min(box.top, (int) p.getY()),
                        Math.max(box.right, (int) p.getX()), Math.max(box.bottom, (int) p.getY()));
            }
            found.add(new Barcode(result.getText(), box));
        } catch (NotFoundException e) {
            // no code in this frame
        }
        return Tasks.forResult(found);
    }

    @Override
    public void close() {
        // nothing is held between frames
    }
}
