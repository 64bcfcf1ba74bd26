package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents,
                                  BarcodeFormat format,
                                  int width,
                                  int height,
                                  Map<EncodeHintType,?> hints) {

    // Empty contents are rejected before the format is checked, so that error wins when both are
    // wrong.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.DATA_MATRIX) {
      throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
    }

    // Zero is allowed: a size of 0, or one smaller than the symbol, yields the symbol at one pixel
    // per module.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Requested dimensions can't be negative: " + width + 'x' + height);
    }

    // Try to get force shape & min / max size
    SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
    Dimension minSize = null;
    Dimension maxSize = null;
    // A null map, or a missing hint, keeps the defaults; a hint of the wrong type fails the cast.
    if (hints != null) {
      SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
      if (requestedShape != null) {
        shape = requestedShape;
      }
      Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
      if (requestedMinSize != null) {
        minSize = requestedMinSize;
      }
      Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
      if (requestedMaxSize != null) {
        maxSize = requestedMaxSize;
      }
    }

    String ecCodewords = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);
    // The symbol is chosen from the length of the encoded codewords, with the same shape and size
    // limits.
    SymbolInfo symbolInfo = SymbolInfo.lookup(ecCodewords.length(), shape, minSize, maxSize, true);

    String codewords = ErrorCorrection.encodeECC200(ecCodewords, symbolInfo);

    // Place the codewords into the symbol data region
    DefaultPlacement placement = new DefaultPlacement(codewords,
        symbolInfo.getSymbolDataWidth(),
        symbolInfo.getSymbolDataHeight());
    placement.place();

    return buildMatrix(placement, symbolInfo, width, height);
  }

  // Takes the symbol info and placement object & returns the filled matrix
  // The placement grid is one big grid, while the matrix may have multiple regions
  // (for bigger symbols) - so this inserts the placement module data into 1 or more
  // regions & adds the finder and timing patterns around each region
  private static BitMatrix buildMatrix(DefaultPlacement placement,
                                               SymbolInfo symbolInfo,
                                               int width,
                                               int height) {
    int symbolWidth = symbolInfo.getSymbolDataWidth();
    int symbolHeight = symbolInfo.getSymbolDataHeight();
    ByteMatrix matrix = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());

    // matrixX and matrixY are write cursors, so the finder rows and columns must be written in
    // exactly this order.
    int matrixY = 0;
    // Add L finder pattern: top row
    for (int x = 0; x < symbolHeight; x++) {
      if (x % symbolInfo.matrixHeight == 0) {
        int matrixX = 0;
        // A row with symbolWidth columns gains 2 columns per region, e.g. width 20 with matrixWidth = 10
        // gives 24, which must equal symbolInfo.getSymbolWidth().
        for (int n = 0; n < symbolInfo.getSymbolWidth(); n++) {
          matrix.set(matrixX, matrixY, n % 2 == 0);
          matrixX++;
        }
        matrixY++;
      }
      int matrixX = 0;
      for (int y = 0; y < symbolWidth; y++) {
        // Add L finder pattern: left column
        if (y % symbolInfo.matrixWidth == 0) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }

        matrix.set(matrixX, matrixY, placement.getBit(y, x));
        matrixX++;

        // Add L finder pattern: right column
        if (y % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
          matrix.set(matrixX, matrixY, x % 2 == 0);
          matrixX++;
        }
      }
      matrixY++;
      // Add L finder pattern: bottom row
      if (x % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
        matrixX = 0;
        for (int n = 0; n < symbolInfo.getSymbolWidth(); n++) {
          matrix.set(matrixX, matrixY, true);
          matrixX++;
        }
        matrixY++;
      }
    }
    return scale(matrix, width, height);
  }

  private static BitMatrix scale(ByteMatrix input,
                                         int width,
                                         int height) {
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    int qrWidth = inputWidth;
    int qrHeight = inputHeight;

    // Padding centres the scaled symbol within the requested dimensions.
    int codeWidth = Math.max(width, qrWidth);
    int codeHeight = Math.max(height, qrHeight);

    // E.g. a 24x24 input at 100x80 gives multiple 3, left padding 14 and top padding 4.
    int multiple = Math.min(codeWidth / qrWidth, codeHeight / qrHeight);
    int leftPadding = (codeWidth - (inputWidth * multiple)) / 2;
    int topPadding = (codeHeight - (inputHeight * multiple)) / 2;

    BitMatrix output;

    // remove padding if requested width and height are too small
    if (height < qrHeight || width < qrWidth) {
      output = new BitMatrix(inputWidth, inputHeight);
      leftPadding = 0;
      topPadding = 0;
    } else {
      output = new BitMatrix(width, height);
    }

    output.clear();
    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }
    return output;
  }

}
