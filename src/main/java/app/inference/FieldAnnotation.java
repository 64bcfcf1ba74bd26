/*
 * Annotation carrying a field's position and an encoding mode that defaults to DEFAULT.
 */
package app.inference;

public @interface FieldAnnotation {
    EncodingMode mode() default EncodingMode.DEFAULT;

    int position();
}
