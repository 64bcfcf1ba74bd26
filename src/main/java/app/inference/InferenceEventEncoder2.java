/*
 * Writes an InferenceEvent into an ObjectEncoderContext as three named fields. The static block
 * builds one FieldDescriptor per field and tags each, through FieldAnnotationBuilder, with
 * position 1, 2 or 3. encode then adds the log event key, the event count and the duration stats
 * against those descriptors, in that order. One shared INSTANCE is exposed, because the class
 * keeps only static descriptors.
 */
package app.inference;

import java.io.IOException;

import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

final class InferenceEventEncoder2 implements ObjectEncoder<InferenceEvent> {
    static final InferenceEventEncoder2 INSTANCE = new InferenceEventEncoder2();
    private static final FieldDescriptor logEventLogEventKeyField;
    private static final FieldDescriptor eventCountField;
    private static final FieldDescriptor durationField;

    private InferenceEventEncoder2() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so an argument of the wrong type throws
        // ClassCastException before anything is added.
        InferenceEvent inferenceEvent = (InferenceEvent) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(logEventLogEventKeyField, inferenceEvent.getLogEventKey());
        objectEncoderContext.add(eventCountField, inferenceEvent.getEventCount());
        objectEncoderContext.add(durationField, inferenceEvent.getInferenceDurationStats());
    }

    static {
        // The descriptors are set here at class load, after INSTANCE is constructed; the private
        // constructor reads none of them, so that order works.
        FieldDescriptor.Builder builder = FieldDescriptor.builder("logEventKey");
        FieldAnnotationBuilder builder2 = new FieldAnnotationBuilder();
        builder2.setPosition(1);
        logEventLogEventKeyField = builder.withProperty(builder2.build()).build();
        FieldDescriptor.Builder builder3 = FieldDescriptor.builder("eventCount");
        FieldAnnotationBuilder builder4 = new FieldAnnotationBuilder();
        builder4.setPosition(2);
        eventCountField = builder3.withProperty(builder4.build()).build();
        FieldDescriptor.Builder builder5 = FieldDescriptor.builder("inferenceDurationStats");
        FieldAnnotationBuilder builder6 = new FieldAnnotationBuilder();
        builder6.setPosition(3);
        durationField = builder5.withProperty(builder6.build()).build();
    }
}
