/*
 * Immutable snapshot of connectivity: whether the device is connected, the network type, and an
 * optional downstream bandwidth. The public constructor leaves bandwidth null. Equality and
 * hashing cover all three fields.
 */
package com.google.android.libraries.navigation.internal.connectivity

import com.google.android.libraries.navigation.internal.network.NetworkType

internal class ConnectivityState private constructor(val isConnected: Boolean, val networkType: NetworkType?, val downstreamBandwidthKbps: Int? = null) {
  constructor(isConnected: Boolean, networkType: NetworkType?) : this(isConnected, networkType, null)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ConnectivityState) return false
    if (isConnected != other.isConnected) return false
    // Network type is compared by reference, not with equals.
    if (networkType !== other.networkType) return false
    if (downstreamBandwidthKbps != other.downstreamBandwidthKbps) return false
    return true
  }

  override fun hashCode(): Int {
    // Null fields contribute 0 to the hash. For example, connected with both fields null gives 31
    // * (31 * 1) = 961.
    var result = if (isConnected) 1 else 0
    result = 31 * result + (networkType?.hashCode() ?: 0)
    result = 31 * result + (downstreamBandwidthKbps?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ConnectivityState(connected=$isConnected, networkType=$networkType, downstreamBandwidthKbps=$downstreamBandwidthKbps)"
  }
}
