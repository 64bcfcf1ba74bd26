/*
 * Sets up encoding for LabelerOptions. The static block builds three FieldDescriptors, for max
 * labels, confidence threshold and custom local model options, tagged through
 * FieldAnnotationBuilder with positions 1, 2 and 3. A single shared INSTANCE is exposed through a
 * private constructor.
 */
package app.inference;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class LabelerOptionsEncoder implements ObjectEncoder<LabelerOptions> {
    /**
     * INSTANCE is created before the static block assigns the descriptors; the constructor touches
     * none of them, so that order works.
     */
    static final LabelerOptionsEncoder INSTANCE = new LabelerOptionsEncoder();
    private static final FieldDescriptor maxLabelsField;
    private static final FieldDescriptor confidenceField;
    private static final FieldDescriptor customOptionsField;

    private LabelerOptionsEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both casts run before the throw, so an argument of the wrong type surfaces as
        // ClassCastException rather than NullPointerException.
        LabelerOptions options = (LabelerOptions) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        // Encoding is not supported; always fails with a NullPointerException.
        throw null;
    }

    static {
        // The position given to each builder fixes that field's slot, so the numbers 1 to 3 must
        // stay distinct.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("maxLabels");
        FieldAnnotationBuilder builder2 = new FieldAnnotationBuilder();
        builder2.setPosition(1);
        maxLabelsField = builder.withProperty(builder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("confidenceThreshold");
        FieldAnnotationBuilder builder4 = new FieldAnnotationBuilder();
        builder4.setPosition(2);
        confidenceField = builder3.withProperty(builder4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("customLocalModelOptions");
        FieldAnnotationBuilder builder6 = new FieldAnnotationBuilder();
        builder6.setPosition(3);
        customOptionsField = builder5.withProperty(builder6.build()).build();
    }
}
