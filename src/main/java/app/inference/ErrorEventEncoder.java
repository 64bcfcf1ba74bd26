/*
 * Describes the encoding of an ErrorEvent as two fields, eventType with tag 1 and errorCode with
 * tag 2. Their descriptors are built once in the static block, and the private constructor leaves
 * INSTANCE as the only object.
 */
package app.inference;

import java.io.IOException;

final class ErrorEventEncoder implements wd.c_2<ErrorEvent> {
  static final ErrorEventEncoder INSTANCE = new ErrorEventEncoder();
  private static final wd.b_2 eventTypeDescriptor;
  private static final wd.b_2 errorCodeDescriptor;

  static {
    ProtoTagBuilder eventTypeTag = new ProtoTagBuilder();
    eventTypeTag.setTag(1);
    eventTypeDescriptor = wd.b_2.a("eventType").b(eventTypeTag.build()).a();
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.setTag(2);
    errorCodeDescriptor = wd.b_2.a("errorCode").b(errorCodeTag.build()).a();
  }

  private ErrorEventEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    ErrorEvent event = (ErrorEvent) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
