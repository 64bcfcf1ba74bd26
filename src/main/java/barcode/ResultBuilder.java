/*
 * Builder for BarcodeKind that starts from BarcodeKind.DEFAULT_INSTANCE; its constructor ignores
 * the ConstructorTag it receives.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s4_2;

public final class ResultBuilder 
  extends b3_2<BarcodeKind, ResultBuilder>
  implements s4_2 {
  
  ResultBuilder(ConstructorTag tag) {
    super(BarcodeKind.DEFAULT_INSTANCE);
  }
}
