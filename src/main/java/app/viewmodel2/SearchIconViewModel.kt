/*
 * Derives two icon resources from input LiveData. Setting recentSearch switches the location icon
 * between the recent and result drawables, and setting searchText shows a close icon whenever the
 * text is non-empty. Observers are attached at construction, so the icons follow every change to
 * either input.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galletor.reprime.R

class SearchIconViewModel : ViewModel() {
    // Single source of truth for the location icon
    private val _locationIcon = MutableLiveData(R.drawable.ic_search_result_location)
    val locationIcon: LiveData<Int> = _locationIcon

    private val _recentSearch = MutableLiveData<Boolean>(false).apply {
        observeForever{
            updateLocationIcon(it)
        }
    }
    private val _micIconLive = MutableLiveData(R.drawable.ic_mic_navigation)
    val micIconLive: LiveData<Int> = _micIconLive

    private val _searchText = MutableLiveData<String?>().apply {
        observeForever  {
            updateMicIcon(it)
        }
    }

    fun getRecentSearch(): MutableLiveData<Boolean> =_recentSearch

    val searchText: MutableLiveData<String?> = _searchText

    private fun updateLocationIcon(recentSearch: Boolean) {
        if (recentSearch) {
            _locationIcon.value = R.drawable.ic_search_recent_location
        } else {
            _locationIcon.value = R.drawable.ic_search_result_location
        }
    }

    /**
     * Null and empty text both give the mic icon, e.g. "" shows the mic and "a" shows the close
     * icon.
     */
    private fun updateMicIcon(value: String?) {
        if (value.isNullOrEmpty()) {
            _micIconLive.value=R.drawable.ic_mic_navigation
        } else {
            _micIconLive.value=R.drawable.ic_nav_close

        }
    }

}
