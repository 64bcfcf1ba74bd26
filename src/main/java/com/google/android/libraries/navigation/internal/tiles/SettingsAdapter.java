/*
 * Exposes a SettingsDelegate through the Settings interface. Name lookups pass straight through,
 * and each listener is wrapped together with this adapter before it reaches the delegate.
 */
package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.navigation.internal.config.SettingsDelegate;
import com.google.android.libraries.navigation.internal.settings.Settings;
import com.google.android.libraries.navigation.internal.settings.SettingsListener;
import com.google.android.libraries.navigation.internal.util.Checks;

/**
 * Adapter for {@link Settings} that forwards calls to a {@link SettingsDelegate}.
 */
public final class SettingsAdapter implements Settings {

  private final SettingsDelegate delegate;
  public SettingsAdapter(SettingsDelegate delegate) {
    this.delegate = Checks.checkNotNull(delegate);
  }

  @Override
  public final String getName() {
    return delegate.getName();
  }

  @Override
  public final void addListener(SettingsListener listener) {
    // Each call makes a new ForwardingListener, so adding the same listener twice registers two
    // separate wrappers with the delegate.
    delegate.addListener(new ForwardingListener(this, listener));
  }

}
