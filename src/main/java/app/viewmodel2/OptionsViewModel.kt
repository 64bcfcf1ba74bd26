/*
 * Holds one selection index, starting at -1, and four flags, starting false, as MutableLiveData;
 * each public property is the same mutable object, so observers can also write it.
 */
package app.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class OptionsViewModel: ViewModel() {
   private val  _preview=MutableLiveData(false)
    private val _selectedIndex = MutableLiveData(-1)
     private val _visible = MutableLiveData(false)
    private val  _expanded = MutableLiveData(false)
    private val  _collapsed = MutableLiveData(false)

    val preview: MutableLiveData<Boolean> = _preview
    val selectedIndex = _selectedIndex
    val visible = _visible
    val expanded = _expanded
    val collapsed = _collapsed

}
