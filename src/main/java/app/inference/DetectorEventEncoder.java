/*
 * Describes how a DetectorEvent is encoded as four named fields: errorCode, isColdCall, imageInfo
 * and detectorOptions, tagged 1 to 4. The static block builds each descriptor once by pairing a
 * field name with a tag from ProtoTagBuilder. The constructor is private, so the shared INSTANCE
 * is the only object.
 */
package app.inference;

import java.io.IOException;

final class DetectorEventEncoder implements wd.c_2<DetectorEvent> {
  static final DetectorEventEncoder INSTANCE = new DetectorEventEncoder();
  private static final wd.b_2 errorCodeDescriptor;
  private static final wd.b_2 isColdCallDescriptor;
  private static final wd.b_2 imageInfoDescriptor;
  private static final wd.b_2 detectorOptionsDescriptor;

  static {
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.setTag(1);
    errorCodeDescriptor = wd.b_2.a("errorCode").b(errorCodeTag.build()).a();
    ProtoTagBuilder isColdCallTag = new ProtoTagBuilder();
    isColdCallTag.setTag(2);
    isColdCallDescriptor = wd.b_2.a("isColdCall").b(isColdCallTag.build()).a();
    ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
    imageInfoTag.setTag(3);
    imageInfoDescriptor = wd.b_2.a("imageInfo").b(imageInfoTag.build()).a();
    ProtoTagBuilder detectorOptionsTag = new ProtoTagBuilder();
    detectorOptionsTag.setTag(4);
    detectorOptionsDescriptor = wd.b_2.a("detectorOptions").b(detectorOptionsTag.build()).a();
  }

  private DetectorEventEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    DetectorEvent event = (DetectorEvent) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
