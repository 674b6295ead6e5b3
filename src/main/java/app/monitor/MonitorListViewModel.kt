/*
 * Plain holder without logic: loading is an observable LiveData, userCode a mutable field that
 * starts empty.
 */
package app.monitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** State of the monitor list: whether a load runs, and the user whose farms are listed. */
class MonitorListViewModel : ViewModel() {
    val loading = MutableLiveData<Boolean>()

    /** Read again from the preferences on every refresh. */
    var userCode: String = ""
}
