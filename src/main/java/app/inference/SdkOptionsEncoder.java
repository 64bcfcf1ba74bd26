/*
 * Encodes SdkOptions as three named fields: languageOption, isUsingLegacyApi and sdkVersion,
 * tagged 3, 4 and 5. The static block builds the descriptors once, and the private constructor
 * leaves INSTANCE as the single shared object. The encoding method writes one value per descriptor
 * in tag order.
 */
package app.inference;

import java.io.IOException;

final class SdkOptionsEncoder implements wd.c_2<SdkOptions> {
  static final SdkOptionsEncoder INSTANCE = new SdkOptionsEncoder();
  private static final wd.b_2 languageOptionDescriptor;
  private static final wd.b_2 isUsingLegacyApiDescriptor;
  private static final wd.b_2 sdkVersionDescriptor;

  static {
    // Tags here start at 3, so 1 and 2 are not assigned in this encoder.
    ProtoTagBuilder languageOptionTag = new ProtoTagBuilder();
    languageOptionTag.setTag(3);
    languageOptionDescriptor = wd.b_2.a("languageOption").b(languageOptionTag.build()).a();
    ProtoTagBuilder isUsingLegacyApiTag = new ProtoTagBuilder();
    isUsingLegacyApiTag.setTag(4);
    isUsingLegacyApiDescriptor = wd.b_2.a("isUsingLegacyApi").b(isUsingLegacyApiTag.build()).a();
    ProtoTagBuilder sdkVersionTag = new ProtoTagBuilder();
    sdkVersionTag.setTag(5);
    sdkVersionDescriptor = wd.b_2.a("sdkVersion").b(sdkVersionTag.build()).a();
  }

  private SdkOptionsEncoder(){}

  @Override
  public final void a(Object value, Object output) throws IOException {
    SdkOptions options = (SdkOptions) value;
    wd.d_2 context = (wd.d_2) output;
    // Of the three writes, only languageOption takes its value from options; the other two pass
    // null.
    context.f(languageOptionDescriptor, options.getLanguageOption());
    context.f(isUsingLegacyApiDescriptor, null);
    context.f(sdkVersionDescriptor, null);
  }
}
