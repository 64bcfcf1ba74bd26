package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.marker.ShutdownCallback;
import com.google.android.libraries.navigation.internal.runtime.ShutdownListener;

/**
 * Adapts {@link ShutdownCallback} listener instances to {@link ShutdownListener}
 * instances passed to {@code EnvironmentFactory}.
 */
final class ShutdownAdapter implements ShutdownListener {

  private final ShutdownCallback listener;

  /**
   * The listener is not checked for null here. A null one throws NullPointerException only when a
   * shutdown event is forwarded.
   */
  public ShutdownAdapter(ShutdownCallback listener) {
    this.listener = listener;
  }

  @Override
  public final void onPrepare() {
    listener.onPrepare();
  }

  @Override
  public final void onComplete() {
    listener.onComplete();
  }

}
