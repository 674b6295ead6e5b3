/*
 * A no-argument callback that shows the activity's dialog and runs postShare for the chosen
 * address-book users, observing its Result on the activity.
 */
package imageshare

import androidx.lifecycle.liveData
import com.dalverio.survey.logic.model.bean.AddressBook
import com.dalverio.survey.ui.components.imageshare.ImageShareActivity
import kotlinx.coroutines.Dispatchers

class ShareUserCodesAction(val activity: ImageShareActivity, val addresses:List<AddressBook>): () -> Unit {

    override fun invoke() {
        activity.showDialog()
        val viewModel = activity.viewModel
        val userCodes = addresses.map { it.userCode }
        // The block runs on the IO dispatcher once the activity observes it.
        liveData(Dispatchers.IO) {
            postShare(viewModel, userCodes)
        }.observe(activity, ImageShareObserver(activity, 3))
    }
}
