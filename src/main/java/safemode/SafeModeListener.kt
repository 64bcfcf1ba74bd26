package safemode

/** Told when the cluster reports that it entered or left safe mode. */
interface SafeModeListener {
    fun onSafeModeStatus(isSafeMode: Boolean)
}
