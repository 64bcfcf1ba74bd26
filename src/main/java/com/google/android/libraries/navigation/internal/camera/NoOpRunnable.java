package com.google.android.libraries.navigation.internal.camera;

/** A {@link Runnable} that does nothing. */
public final class NoOpRunnable implements Runnable {
  /**
   * Shared instance. The int argument is ignored, so every instance behaves the same.
   */
  public static final NoOpRunnable INSTANCE = new NoOpRunnable(0);

  private NoOpRunnable() {}

  @Override
  public void run() {}

  public NoOpRunnable(int i) {}
}
