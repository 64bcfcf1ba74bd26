/*
 * Describes the encoding of an OptionsErrorEvent as two fields, options with tag 1 and errorCode
 * with tag 2. Both descriptors are built once in the static block, and the private constructor
 * makes INSTANCE the only shared object.
 */
package app.inference;

import java.io.IOException;

final class OptionsErrorEncoder implements wd.c_2<OptionsErrorEvent> {
  static final OptionsErrorEncoder INSTANCE = new OptionsErrorEncoder();
  private static final wd.b_2 optionsDescriptor;
  private static final wd.b_2 errorCodeDescriptor;

  static {
    ProtoTagBuilder optionsTag = new ProtoTagBuilder();
    optionsTag.setTag(1);
    optionsDescriptor = wd.b_2.a("options").b(optionsTag.build()).a();
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.setTag(2);
    errorCodeDescriptor = wd.b_2.a("errorCode").b(errorCodeTag.build()).a();
  }

  private OptionsErrorEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    OptionsErrorEvent event = (OptionsErrorEvent) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
