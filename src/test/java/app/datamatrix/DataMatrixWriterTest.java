/*
 * Encodes a short text as a rectangular Data Matrix, draws the bit matrix as black and white
 * pixels inside a 10-pixel white border, and decodes the image with ZXing's reader. The test
 * passes only if the same text comes back.
 */
package app.datamatrix;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.datamatrix.DataMatrixReader;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import org.junit.Test;

import java.util.Collections;

public class DataMatrixWriterTest {

    @Test
    public void writtenCodeReadsBackAsTheText() throws Exception {
        String text = "RE-PART-0042-A";
        BitMatrix code = new DataMatrixWriter().encode(text, BarcodeFormat.DATA_MATRIX, 200, 100,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE));
        // A 10-pixel white margin on every side adds 20 to each dimension.
        int w = code.getWidth() + 20, h = code.getHeight() + 20;
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels inside the margin map back to matrix cell (x - 10, y - 10). Everything
                // outside it stays white.
                boolean dark = x >= 10 && y >= 10 && x < w - 10 && y < h - 10 && code.get(x - 10, y - 10);
                pixels[y * w + x] = dark ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        // HybridBinarizer turns the luminance back into black and white before decoding.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)));
        assertEquals(text, new DataMatrixReader().decode(image).getText());
    }
}
