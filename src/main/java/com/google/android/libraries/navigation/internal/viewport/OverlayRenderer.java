package com.google.android.libraries.navigation.internal.viewport;

import android.graphics.Canvas;

/** Renders a map overlay. */
public interface OverlayRenderer {
  /** Renders the map overlay to the given canvas. */
  void draw(Canvas canvas, MapViewport mapViewport);

  float getScale();

  /** Returns true if (x, y) is selectable in the overlay. */
  boolean hitTest(float x, float y);
}
