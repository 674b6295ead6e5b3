package app.insurance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db2.InsuranceDao
import com.dalverio.base.utils.RefreshState
import com.dalverio.insurance.InsuranceDatabase
import com.dalverio.insurance.entity.Insurance
import com.dalverio.insurance.model.InsuranceReq

/**
 * State of the insurance select list: the paged query, the rows loaded so far and the refresh
 * states the list's refresh layout follows.
 */
class InsuranceSelectViewModel : ViewModel() {
    /** Filters and page of the list query; a refresh starts again at page "1". */
    val request = InsuranceReq()

    /** Rows of every page loaded so far. */
    val insurances: MutableList<Insurance> = ArrayList()

    /** Refresh and load-more results, posted from the IO dispatcher. */
    val liveData = MutableLiveData<RefreshState>()

    /** Chosen rows are stored here with their details and clause config. */
    val insuranceDao: InsuranceDao
        get() = InsuranceDatabase.getInstance().insuranceDao()
}
