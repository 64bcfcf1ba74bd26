package com.google.android.libraries.navigation.internal.camera;

/** Stores thread local arrays of floats with 8 entries. */
final class FloatArrayThreadLocal extends ThreadLocal<float[]> {
  @Override
  public float[] initialValue() {
    // Each thread gets its own eight-float array on first get(), so callers can reuse it without
    // locking.
    return new float[8];
  }
}
