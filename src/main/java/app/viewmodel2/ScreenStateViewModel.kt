/*
 * Holds shared screen flags, a selected location and a search query as public MutableLiveData; the
 * flags start false, while the location and query stay null until set.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.galletor.reprime.places.dummydata.Location

class ScreenStateViewModel : ViewModel() {
     val searching = MutableLiveData(false)
     val navigating = MutableLiveData(false)
     val placesVisible = MutableLiveData(false)
     val routeLoading = MutableLiveData(false)
     val searchActive = MutableLiveData(false)
    val selectedLocation = MutableLiveData<Location?>()
    val searchQuery = MutableLiveData<String?>()
    val cameraFollowing = MutableLiveData(false)
}
