package listeners

/** A settings screen that refreshes itself when the cluster changes one of its settings. */
interface SettingsActionListener {
    fun onSettingsUpdated()
}
