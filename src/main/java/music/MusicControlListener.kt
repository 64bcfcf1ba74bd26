package music

/** Media player controls driven from the cluster. */
interface MusicControlListener {
    fun onMusicEventReceived()

    fun togglePlayPause()

    fun playNext()

    fun playPrevious()

    fun increaseVolume()

    fun decreaseVolume()
}
