/*
 * Shows a close icon in place of the navigation mic while voiceQuery holds non-empty text, and the
 * mic icon otherwise.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galletor.reprime.R

class VoiceNavViewModel : ViewModel() {

    private val micIconData = MutableLiveData<Int>(R.drawable.ic_mic_navigation)
    val micIcon: LiveData<Int> = micIconData

    val voiceQuery = MutableLiveData<String>()

    init {
        voiceQuery.observeForever { query ->
            updateMicIcon(query)
        }
    }

    /**
     * Null and empty queries both restore the mic icon.
     */
    private fun updateMicIcon(query: String?) {
        if (!query.isNullOrEmpty()) {
            micIconData.value = R.drawable.ic_nav_close
        } else {
            micIconData.value = R.drawable.ic_mic_navigation
        }
    }
}
