/*
 * Builder for InfoMessage that starts from InfoMessage.DEFAULT_INSTANCE; its constructor ignores
 * the ConstructorTag argument.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s4_2;

public final class InfoBuilder 
  extends b3_2<InfoMessage, InfoBuilder> 
  implements s4_2{

  InfoBuilder(ConstructorTag x) {
    super(InfoMessage.DEFAULT_INSTANCE);
  }
}
