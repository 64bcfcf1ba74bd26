/*
 * Holds a scene's fields: size and format numbers, two g2_2 values, strings, two Detection lists,
 * a tag list and several nested messages. The nested getters substitute a default instance when a
 * field is null. The has* checks read single bits of bitField0_. A dispatches on its index to the
 * init state, a field table tying SizeVerifier and FormatTypeVerifier to the scene, a new Scene, a
 * SceneBuilder or the shared default instance. entries is package-visible, so access$13100 and
 * SceneBuilder.setEntry can replace one element, first copying the list when it is not mutable.
 */
package barcode;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.g2_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l1_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.n3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.p3_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.s4_2;

import java.util.List;

public final class Scene extends 
  h3_2<Scene, SceneBuilder> 
  implements s4_2 {
  
  static final Scene DEFAULT_INSTANCE;
  
  static {
    DEFAULT_INSTANCE = new Scene();
    h3_2.z(Scene.class, DEFAULT_INSTANCE);
  }
  
  /**
   * Starts at 2; A's default branch sets it to 0 when x is null and 1 otherwise, and A(1, ...)
   * returns it.
   */
  private byte initState = 2;
  
  /**
   * Presence bits read by the has* methods: 0x10 timestamp, 0x20 width, 0x40 offset, 0x80 margin,
   * 0x100 border, 0x200 padding, 0x400 scale, 0x800 location, 0x1000 height.
   */
  private int bitField0_;
  
  /**
   * Raw number that getSizeType passes through SizeType.forNumber.
   */
  private int sizeType_;
  
  private g2_2 kind_ = g2_2.w0;
  
  private String title_ = "";
  
  
  /**
   * Package-private, unlike the other fields, so access$13100 and SceneBuilder.setEntry can assign
   * a copied list here; getEntries and getEntryCount read it.
   */
  p3_2<Detection> entries = h3_2.t();
  
  private n3_2 tags_ = h3_2.s();
  
  private String description_ = "";
  
  private Extra extra_;
  
  private Extras extra;
  
  private Metadata metadata_;
  
  private Overlay overlay_;
  
  private p3_2<Detection> items_ = h3_2.t();
  
  private ScanSettings settings_;
  
  private Location2 location_;
  
  private Region region_;
  
  /**
   * Despite its name, this holds the Header2 returned by getHeader; the Footer returned by
   * getFooter is the field footer.
   */
  private Header2 footer_;
  
  private Footer footer;
  
  private l1_2 bounds_;
  
  private int formatType_;
  
  private double score_;
  
  private boolean visible_ = true;
  
  /**
   * Starts as the same g2_2.w0 value that kind_ starts with.
   */
  private g2_2 kind_restricts_ = kind_;
  
  private Scene() {}
  
  /**
   * Replaces the element at index number in scene.entries with detection.
   */
  static void access$13100(Scene scene, int number, Detection detection) {
    // Works as a null check: a null detection throws NullPointerException here, before the list is
    // copied or changed.
    detection.getClass();
    
    // Copy the list first if it is not mutable.
    p3_2<Detection> entries = scene.entries;
    if (!entries.zzc()) scene.entries = h3_2.u(entries);
    
    // Writes into the list now held in scene.entries, which is the copy from h3_2.u when one was
    // just made.
    scene.entries.set(number, detection);
  }
  
  // Generated-message operations, selected by index.
  @Override
  protected final Object A(int number, Object x, Object y) {
    // The index is shifted by one, so case 2 answers A(3, ...), and A(2, ...) and any index
    // outside 1, 3, 4, 5 and 6 reach default.
    switch (number - 1) {
      case 0: return initState;
      // Hands h3_2.w the default instance and a 26-entry table whose non-string entries are the
      // two verifiers and two Detection.class references.
      case 2:
        Object[] objects = new Object[] {
          "", 
          "", 
          SizeVerifier.VERIFIER,
          "", 
          "", 
          "", 
          FormatTypeVerifier.VERIFIER, 
          "", 
          "", 
          "", 
          "", 
          "", 
          "", 
          "", 
          Detection.class, 
          "", 
          "", 
          Detection.class, 
          "", 
          "", 
          "", 
          "", 
          "", 
          "", 
          "", 
          "", 
      };
        return h3_2.w(DEFAULT_INSTANCE, "", objects);
      case 3: return new Scene();
      case 4: return new SceneBuilder(null);
      case 5: return DEFAULT_INSTANCE;
      default:
        initState = x == null ? (byte) 0 : (byte) 1;
        return null;
    }
  }
  
  public final int getSizeType() {
    final int number = SizeType.forNumber(sizeType_);
    // Whenever SizeType.forNumber returns 0 the result becomes 1, so getSizeType never returns 0.
    return number == 0 ? 1 : number;
  }

  public final int getEntryCount() {
    return entries.size();
  }

  public final l1_2 getBounds() {
    // Returns l1_2.C() while bounds_ is null; the getters below follow the same pattern, so an
    // unset nested field reads as its default instance.
    return bounds_ == null ? 
        l1_2.C() : bounds_;
  }

  public final Location2 getLocation() {
    return location_ == null ? 
        Location2.getDefaultInstance() : location_;
  }

  /**
   * Reads footer_, not footer.
   */
  public final Header2 getHeader() {
    return footer_ == null ? 
        Header2.getDefaultInstance() : footer_;
  }

  public final Region getRegion() {
    return region_ == null ? 
        Region.getDefaultInstance() : region_;
  }

  /**
   * Reads footer, a field separate from footer_.
   */
  public final Footer getFooter() {
    return footer == null ? 
        Footer.getDefaultInstance() : footer;
  }

  /**
   * Reads extra, not extra_.
   */
  public final Extras getExtras() {
    return extra == null ? 
        Extras.getDefaultInstance() : extra;
  }

  public final Metadata getMetadata() {
    return metadata_ == null ? 
        Metadata.getDefaultInstance() : metadata_;
  }

  public final Overlay getOverlay() {
    return overlay_ == null ? 
        Overlay.getDefaultInstance() : overlay_;
  }

  public final ScanSettings getSettings() {
    return settings_ == null ? 
        ScanSettings.getDefaultInstance() : settings_;
  }

  public final g2_2 getKind() {
    return kind_;
  }

  public final String getName() {
    return title_;
  }

  /**
   * Returns the stored list itself, not a copy.
   */
  public final List<Detection> getEntries() {
    return entries;
  }

  /**
   * Depends only on bit 0x800, while getLocation checks only whether location_ is null, so the two
   * can disagree.
   */
  public final boolean hasLocation() {
    return (bitField0_ & 0x800) != 0;
  }

  public final boolean hasTimestamp() {
    return (bitField0_ & 0x10) != 0;
  }

  public final boolean hasHeight() {
    return (bitField0_ & 0x1000) != 0;
  }

  public final boolean hasWidth() {
    return (bitField0_ & 0x20) != 0;
  }

  public final boolean hasScale() {
    return (bitField0_ & 0x400) != 0;
  }

  public final boolean hasOffset() {
    return (bitField0_ & 0x40) != 0;
  }

  public final boolean hasMargin() {
    return (bitField0_ & 0x80) != 0;
  }

  public final boolean hasPadding() {
    return (bitField0_ & 0x200) != 0;
  }

  public final boolean hasBorder() {
    return (bitField0_ & 0x100) != 0;
  }

  public final int getFormatType() {
    final int number = FormatType.forNumber(formatType_);
    // Whenever FormatType.forNumber returns 0 the result becomes 1, so getFormatType never returns
    // 0.
    return number == 0 ? 1 : number;
  }
}
