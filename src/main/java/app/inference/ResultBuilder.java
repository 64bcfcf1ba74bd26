/*
 * Collects model, image and common options through setters that return the builder, so calls can
 * be chained. Options that are never set stay null. build passes the builder itself to
 * InferenceResult's constructor, and the static getters give package code read access to the three
 * fields.
 */
package app.inference;

public final class ResultBuilder {
  private ModelOptions modelOptions;
  private ImageOptions imageOptions;
  private SdkOptions commonOptions;

  /**
   * The accessors are static and take the builder as an argument, so they read whatever values are
   * current when they are called.
   */
  static ImageOptions getImageOptions(ResultBuilder builder) {
    return builder.imageOptions;
  }

  static ModelOptions getModelOptions(ResultBuilder builder) {
    return builder.modelOptions;
  }

  static SdkOptions getCommonOptions(ResultBuilder builder) {
    return builder.commonOptions;
  }

  public final ResultBuilder setImageOptions(ImageOptions imageOptions) {
    this.imageOptions = imageOptions;
    return this;
  }

  public final ResultBuilder setModelOptions(ModelOptions modelOptions) {
    this.modelOptions = modelOptions;
    return this;
  }

  public final ResultBuilder setCommonOptions(SdkOptions commonOptions) {
    this.commonOptions = commonOptions;
    return this;
  }

  /**
   * Each call creates a new InferenceResult from the same builder, so calling build twice gives
   * two separate objects.
   */
  public final InferenceResult build() {
    return new InferenceResult(this, null);
  }

}
