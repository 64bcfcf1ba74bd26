/*
 * Describes how an InferenceEvent is encoded as three fields: inferenceCommonLogEvent, options and
 * imageInfo, with tags 1 to 3. The static block builds each descriptor once from a field name and
 * a ProtoTagBuilder tag. The private constructor makes INSTANCE the only shared object.
 */
package app.inference;

import java.io.IOException;

final class InferenceEventEncoder implements wd.c_2<InferenceEvent> {
  static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
  private static final wd.b_2 inferenceCommonLogEventDescriptor;
  private static final wd.b_2 optionsDescriptor;
  private static final wd.b_2 imageInfoDescriptor;

  static {
    ProtoTagBuilder inferenceCommonLogEventTag = new ProtoTagBuilder();
    inferenceCommonLogEventTag.setTag(1);
    inferenceCommonLogEventDescriptor = wd.b_2.a("inferenceCommonLogEvent").b(inferenceCommonLogEventTag.build()).a();
    ProtoTagBuilder optionsTag = new ProtoTagBuilder();
    optionsTag.setTag(2);
    optionsDescriptor = wd.b_2.a("options").b(optionsTag.build()).a();
    ProtoTagBuilder imageInfoTag = new ProtoTagBuilder();
    imageInfoTag.setTag(3);
    imageInfoDescriptor = wd.b_2.a("imageInfo").b(imageInfoTag.build()).a();
  }

  private InferenceEventEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    InferenceEvent event = (InferenceEvent) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
