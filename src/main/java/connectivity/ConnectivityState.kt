package connectivity

/** Why the cluster's Wi-Fi network is not (or soon not) usable. */
enum class ConnectivityState {
    UNAVAILABLE,
    NETWORK_LOSING,
    NETWORK_LOST
}
