/*
 * Accepts an int exactly when FormatType.forNumber maps it to a nonzero value, through one shared
 * VERIFIER instance.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l3_2;

final class FormatTypeVerifier implements l3_2 {
  static final l3_2 VERIFIER = new FormatTypeVerifier();

  private FormatTypeVerifier() {}
  
  @Override
  public final boolean n(int number) {
    return FormatType.forNumber(number) != 0;
  }
}
