package modechange

/** Told when the cluster changes the riding (ABS) mode. */
interface ModeChangeListener {
    fun onModeChanged()
}
