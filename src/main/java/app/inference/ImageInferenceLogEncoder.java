/*
 * Describes how an ImageInferenceLogEvent is encoded as three fields: inferenceCommonLogEvent,
 * options and imageInfo, tagged 1 to 3. The static block builds each descriptor by pairing a field
 * name with a tag from a fresh ProtoTagBuilder. The private constructor makes INSTANCE the only
 * shared object.
 */
package app.inference;

import java.io.IOException;

final class ImageInferenceLogEncoder implements wd.c_2<ImageInferenceLogEvent> {
  static final ImageInferenceLogEncoder INSTANCE = new ImageInferenceLogEncoder();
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

  private ImageInferenceLogEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    ImageInferenceLogEvent event = (ImageInferenceLogEvent) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
