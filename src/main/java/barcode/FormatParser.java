/*
 * Ties FormatType to k3_2 and adds no members of its own.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k3_2;

final class FormatParser implements k3_2<FormatType> {}
