/*
 * ViewModel holding route-status LiveData together with the weather markers, a per-place weather
 * map and a visibility flag, so this state lives as long as the ViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.model.Marker
import weather2.LocationData
import weather2.WeatherInfo

class RouteStatusViewModel : ViewModel() {

    private val message = MutableLiveData<LocationData>()
    private val items = MutableLiveData<List<WeatherInfo>>()
    private val state = MutableLiveData<String>()

    /** Weather per place id ("yourLocation" for the rider's own position). */
    val weatherMap = HashMap<String, WeatherInfo>()
    private val weatherMarkers: MutableList<Marker> = ArrayList()
    /**
     * Starts false, so weather stays hidden until true is posted.
     */
    private val weatherVisible = MutableLiveData(false)

    fun getWeatherMarkers() = weatherMarkers

    fun isWeatherVisible() = weatherVisible

    /**
     * Returns the String-typed state LiveData.
     */
    fun getMessage(): MutableLiveData<String> {
        return state
    }

    override fun onCleared() {
        super.onCleared()
    }

    fun getItems(): MutableLiveData<List<WeatherInfo>> {
        return items
    }

    /**
     * Returns the LocationData LiveData held in message.
     */
    fun getState(): MutableLiveData<LocationData> {
        return message
    }
}
