/*
 * Stores a flag, a format number and title and description strings, behind one shared
 * DEFAULT_INSTANCE registered with h3_2.z. A dispatches on its index to the init state, a field
 * table that includes FormatVerifier, a new instance, a ScanSettingsBuilder or the default
 * instance. getLabel and getText return the two strings.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s4_2;

public final class ScanSettings 
  extends h3_2<ScanSettings, ScanSettingsBuilder> 
  implements s4_2 {
  
  /**
   * Starts at 2; A's default branch overwrites it with 0 when x is null and 1 otherwise, and A(1,
   * ...) returns it.
   */
  private byte initState = 2;
  
  static final ScanSettings DEFAULT_INSTANCE;
  
  static {
    DEFAULT_INSTANCE = new ScanSettings();
    h3_2.z(ScanSettings.class, DEFAULT_INSTANCE);
  }
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object A(int number, Object x, Object y) {
    // The index is shifted by one, so A(3, ...) reaches case 2, and A(2, ...) matches no case and
    // falls into default.
    switch (number - 1) {
      case 0: return initState;
      case 2:
        Object[] objects = new Object[] {
          "", 
          "", 
          "", 
          FormatVerifier.VERIFIER,
          "", 
          "", 
        };
        return h3_2.w(DEFAULT_INSTANCE, "", objects);
      case 3: return new ScanSettings();
      case 4: return new ScanSettingsBuilder(null);
      case 5: return DEFAULT_INSTANCE;
      default:
        initState = x == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
  
  private int bitField0_;
  
  private boolean enabled;
  
  private int format_;
  
  private String title_ = "";
  
  private String description_ = "";

  private ScanSettings() {}
  
  public static ScanSettings getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
  
  public final String getLabel() {
    return title_;
  }

  public final String getText() {
    return description_;
  }

  public final int getFormat() {
    final int number = speaking.forNumber(format_);
    // Whenever speaking.forNumber returns 0 the result becomes 1, so getFormat never returns 0.
    return number == 0 ? 1 : number;
  }
}
