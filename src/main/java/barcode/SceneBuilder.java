/*
 * Builds a Scene starting from Scene.DEFAULT_INSTANCE. setEntry replaces one Detection in the
 * scene's entries the same way Scene.access$13100 does and returns this builder for chaining.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.b3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s4_2;

public final class SceneBuilder extends 
  b3_2<Scene, SceneBuilder> 
  implements s4_2 {
  
  private SceneBuilder() {
    super(Scene.DEFAULT_INSTANCE);
  }
  
  public final SceneBuilder setEntry(int number, Detection entry) {
    // r() runs and x0 is cleared before w0 is cast and edited, so r() runs only on the first edit
    // after x0 is set.
    if (x0) {
      r();
      x0 = false;
    }
    Scene scene = (Scene) w0;
    // Throws NullPointerException on a null entry before the list is copied or changed.
    entry.getClass();
    
    // Copy the list first if it is not mutable.
    p3_2<Detection> entries = scene.entries;
    if (!entries.zzc()) scene.entries = h3_2.u(entries);
    
    scene.entries.set(number, entry);
    
    return this;
  }
  
  /**
   * The tag argument is ignored; this matches the private constructor.
   */
  SceneBuilder(ConstructorTag reflector) {
    super(Scene.DEFAULT_INSTANCE);
  }
}
