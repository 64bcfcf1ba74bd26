/*
 * Describes the encoding of an ErrorDetails value as two fields, errorSpace with tag 1 and
 * errorCode with tag 2. Their descriptors are built once in the static block, and the private
 * constructor leaves INSTANCE as the only object.
 */
package app.inference;

import java.io.IOException;

final class ErrorEncoder implements wd.c_2<ErrorDetails> {
  static final ErrorEncoder INSTANCE = new ErrorEncoder();
  private static final wd.b_2 errorSpaceDescriptor;
  private static final wd.b_2 errorCodeDescriptor;

  static {
    ProtoTagBuilder errorSpaceTag = new ProtoTagBuilder();
    errorSpaceTag.setTag(1);
    errorSpaceDescriptor = wd.b_2.a("errorSpace").b(errorSpaceTag.build()).a();
    ProtoTagBuilder errorCodeTag = new ProtoTagBuilder();
    errorCodeTag.setTag(2);
    errorCodeDescriptor = wd.b_2.a("errorCode").b(errorCodeTag.build()).a();
  }

  private ErrorEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    ErrorDetails error = (ErrorDetails) value;
    wd.d_2 context = (wd.d_2) output;
    throw null;
  }
}
