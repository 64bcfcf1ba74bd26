/*
 * Accepts an int exactly when SizeType.forNumber maps it to a nonzero value; Scene puts VERIFIER
 * in its field table.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;

final class SizeVerifier implements l3_2 {
  
  static final l3_2 VERIFIER = new SizeVerifier();

  private SizeVerifier() {}
  
  @Override
  public final boolean n(int number) {
    return SizeType.forNumber(number) != 0;
  }
}
