/*
 * Clamps an int into a range by raising it to min and then capping it at max.
 */
package app.inference;

public final class MathUtils extends NumericUtils {
  public static int clamp(int value, int min, int max) {
    // Example: clamp(15, 0, 10) raises to 15, then caps at 10. If min exceeds max, the result is
    // always max, because the cap is applied last.
    value = Math.max(value, min);
    return Math.min(value, max);
  }
}
