/*
 * Wraps another animation and forwards evaluation, bounds checks, target, type, state-and-time and
 * status queries to it. Each change of running status also goes to a holder built around the
 * supplied callback. Equality compares the wrapped animation and the held callback. Hashing
 * instead uses the animation and the holder object, and toString reports the animation and
 * callback.
 */
package com.google.android.libraries.navigation.internal.camera;

import com.google.android.libraries.navigation.internal.acj.ah_2;

import java.util.Arrays;

/**
 * An animation that triggers a callback depending on its running status.
 */
public final class CallbackAnimation implements AnimationWithCallback, Animation {

  /**
   * Animation that evaluation, bounds, target, type and status queries are forwarded to.
   */
  private final Animation animation;
  /**
   * Wraps the supplied callback; setRunning notifies it, and getCallback reads its a field for
   * equality and toString.
   */
  private final CallbackHolder callbackHolder;

  /**
   * Creates a new CallbackAnimation with the given animation and callback.
   */
  public CallbackAnimation(Animation animation,
      com.google.android.libraries.navigation.internal.ol.d_2 callback) {
    this.animation = com.google.android.libraries.navigation.internal.acj.r_2.a(animation, "animation");
    callbackHolder = new CallbackHolder(com.google.android.libraries.navigation.internal.acj.r_2.a(callback, "callback"));
  }

  private final com.google.android.libraries.navigation.internal.ol.d_2 getCallback() {
    return callbackHolder.a;
  }

  @Override
  public final int getType() {
    return animation.getType();
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof CallbackAnimation)) {
      return false;
    }
    CallbackAnimation that = (CallbackAnimation) obj;
    // Two wrappers are equal when their animations and their held callbacks both compare equal
    // through s_2.a.
    return com.google.android.libraries.navigation.internal.acj.s_2.a(animation, that.animation)
        && com.google.android.libraries.navigation.internal.acj.s_2.a(getCallback(), that.getCallback());
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{animation, callbackHolder});
  }

  @Override
  public final String toString() {
    return ah_2.a(this)
        .a("animation", animation)
        .a("callback", getCallback())
        .toString();
  }

  @Override
  public final x9.d_2 evaluate(CameraState cameraState, long elapsedTimeUs) {
    return animation.evaluate(cameraState, elapsedTimeUs);
  }

  @Override
  public final void setRunning(boolean running) {
    // The wrapped animation's status changes before the holder is told: true calls a() on the
    // holder and false calls b().
    animation.setRunning(running);
    if (running) {
      callbackHolder.a();
    } else {
      callbackHolder.b();
    }
  }

  @Override
  public final boolean isWithinBounds(x9.d_2 state, CameraState stateBounds) {
    return animation.isWithinBounds(state, stateBounds);
  }

  @Override
  public final x9.d_2 getTarget() {
    return animation.getTarget();
  }

  @Override
  public final com.google.android.libraries.navigation.internal.qp.f_2 getUpdate() {
    // Returns null instead of asking the wrapped animation for an update.
    return null;
  }

  @Override
  public final com.google.android.libraries.navigation.internal.acj.p<x9.d_2, Long> getStateAndTime() {
    return animation.getStateAndTime();
  }

  @Override
  public final Animation getAnimation() {
    return animation;
  }

  @Override
  public final boolean isFinished() {
    return animation.isFinished();
  }

  @Override
  public final boolean isInterruptible() {
    return animation.isInterruptible();
  }
}
