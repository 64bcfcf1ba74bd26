/*
 * Describes how a LabelInfo is encoded as four fields: category, classificationConfidence,
 * trackingId and labelCount, tagged 1 to 4. The static block builds each descriptor once from a
 * field name and a tag produced by ProtoTagBuilder. The private constructor means the shared
 * INSTANCE is the only object.
 */
package app.inference;

import java.io.IOException;

final class LabelEncoder implements wd.c_2<LabelInfo> {
  static final LabelEncoder INSTANCE = new LabelEncoder();
  private static final wd.b_2 categoryDescriptor;
  private static final wd.b_2 classificationConfidenceDescriptor;
  private static final wd.b_2 trackingIdDescriptor;
  private static final wd.b_2 labelCountDescriptor;

  static {
    ProtoTagBuilder categoryTag = new ProtoTagBuilder();
    categoryTag.setTag(1);
    categoryDescriptor = wd.b_2.a("category").b(categoryTag.build()).a();
    ProtoTagBuilder classificationConfidenceTag = new ProtoTagBuilder();
    classificationConfidenceTag.setTag(2);
    classificationConfidenceDescriptor = wd.b_2.a("classificationConfidence").b(classificationConfidenceTag.build()).a();
    ProtoTagBuilder trackingIdTag = new ProtoTagBuilder();
    trackingIdTag.setTag(3);
    trackingIdDescriptor = wd.b_2.a("trackingId").b(trackingIdTag.build()).a();
    ProtoTagBuilder labelCountTag = new ProtoTagBuilder();
    labelCountTag.setTag(4);
    labelCountDescriptor = wd.b_2.a("labelCount").b(labelCountTag.build()).a();
  }

  private LabelEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    LabelInfo label = (LabelInfo) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
