package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import weather2.LocationData
import weather2.WeatherInfo

class RouteStatusViewModel : ViewModel() {

    private val message = MutableLiveData<LocationData>()
    private val items = MutableLiveData<List<WeatherInfo>>()
    private val state = MutableLiveData<String>()

    /**
     * Returns the String live data kept in state.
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
     * Returns the LocationData live data kept in message.
     */
    fun getState(): MutableLiveData<LocationData> {
        return message
    }
}
