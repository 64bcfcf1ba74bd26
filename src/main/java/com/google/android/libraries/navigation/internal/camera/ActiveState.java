/*
 * Holds a volatile flag, initially true, whose changes other threads see.
 */
package com.google.android.libraries.navigation.internal.camera;

public final class ActiveState extends com.google.android.libraries.navigation.internal.qx.w_2 {
  public volatile boolean active = true;
}
