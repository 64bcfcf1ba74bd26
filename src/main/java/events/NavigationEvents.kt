package events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** The latest navigation event for the connected device; null once cleared. */
class NavigationEvents {
    private val latest = MutableLiveData<NavigationEvent?>()
    val events: LiveData<NavigationEvent?> get() = latest

    fun send(event: NavigationEvent) = latest.postValue(event)

    fun clear() = latest.postValue(null)
}
