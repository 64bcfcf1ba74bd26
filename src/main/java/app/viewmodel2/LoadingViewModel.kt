package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel()  //ViewModel is an abstract class
{
    /**
     * Starts false, so observers see not-loading until it is set.
     */
    val loading = MutableLiveData(false)
}
