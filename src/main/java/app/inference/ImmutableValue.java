/*
 * Declares a final class with no fields that overrides equals and hashCode.
 */
package app.inference;

public final class ImmutableValue {
  @Override
  public final boolean equals(Object obj) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }
}
