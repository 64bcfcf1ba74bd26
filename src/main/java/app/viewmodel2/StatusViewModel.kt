/*
 * Holds shared loading, error and retry visibility flags and a nullable message text as LiveData.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class StatusViewModel : ViewModel() {
    val loadingVisible = MutableLiveData(false)
    val errorVisible = MutableLiveData(false)
    val retryVisible = MutableLiveData(false)
    val messageText = MutableLiveData<String?>()
}
