/*
 * Three connection states, plus a check for the connected-and-display-active one.
 */
package com.google.android.libraries.navigation.internal.connection

internal enum class ConnectionState {
  DISCONNECTED,

  CONNECTED,

  CONNECTED_AND_DISPLAY_ACTIVE;

  val isConnectedAndDisplayActive: Boolean
    get() = CONNECTED_AND_DISPLAY_ACTIVE == this
}
