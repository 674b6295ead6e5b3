/*
 * Runs a point-of-interest search for the damage address shown in the first detail tab when an
 * image view is clicked, with a dialog shown while it runs.
 */
package app.tasked

import androidx.appcompat.widget.AppCompatImageView
import app.api.BaseActivity
import app.ui.callback.CallbackDispatcher3 as PoiSearchObserver
import com.dalverio.base.utils.PoiNaviUtils
import com.dalverio.survey.ui.components.tasked.TaskedDetail1Fragment

class DetailSearchAction(private val fragment: TaskedDetail1Fragment):Function1<AppCompatImageView, Unit> {
    override fun invoke(it: AppCompatImageView) {
        (fragment.activity as? BaseActivity)?.apply{
            showDialog()
            // Observing with viewLifecycleOwner stops delivery to PoiSearchObserver once the
            // fragment's view is destroyed.
            PoiNaviUtils.searchPoi(this, fragment.binding.binding.valueDamageAddress.text.toString()).observe(
                fragment.viewLifecycleOwner,PoiSearchObserver(this,fragment))
        }
    }
}
