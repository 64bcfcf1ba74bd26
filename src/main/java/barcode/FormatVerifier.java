/*
 * Accepts an int exactly when speaking.forNumber maps it to a nonzero value; ScanSettings puts
 * VERIFIER in its field table.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;

final class FormatVerifier implements l3_2 {
  static final l3_2 VERIFIER = new FormatVerifier();

  private FormatVerifier() {}
  
  @Override
  public final boolean n(int number) {
    return speaking.forNumber(number) != 0;
  }
}
