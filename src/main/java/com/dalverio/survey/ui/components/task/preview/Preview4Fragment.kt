/*
 * Binds the signature page's views in onCreateView by looking each one up in the inflated tree.
 * onViewCreated then attaches a click action to each row, and onActivityCreated connects five
 * image LiveData from the shared view model to Preview4SignImageObserver instances.
 * updateSignStatus turns a sign type and a state code into the visibility of one row's loading,
 * success and failure views and its clickability. A signature screen returning RESULT_OK leads to
 * loadSignImage with the request code. Shared state such as caseFlag and the sign images lives in
 * the activity-scoped PreviewViewModel.
 */
package com.dalverio.survey.ui.components.task.preview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dalverio.base.utils.setDebouncedOnClick
import com.dalverio.survey.R
import databinding.Preview4Binding
import app.preview.Preview4GovernmentSignAction
import app.preview.Preview4InsuredSignAction
import app.preview.Preview4SignImageObserver
import app.preview.Preview4Survey1SignAction
import app.preview.Preview4Survey2SignAction
import app.preview.Preview4VillageSignAction
import app.preview.PreviewViewModel
import app.util.CommonUtils

/**
 * Signature page of the preview. It has five signature rows, each showing an idle, loading,
 * success or failure state pushed from PreviewViewModel, and each opening the signature screen
 * with its own sign type.
 */
class Preview4Fragment : Fragment() {
    companion object {
        const val initialMode = 0

        /** Read by the page's sign image observer before it acts; no value but 0 is given. */
        const val FLAG = 0
    }

    /**
     * The same activity-scoped instance Preview3Fragment uses, so caseFlag and the sign image
     * LiveData are shared across preview pages. The cast fails if the host is not PreviewActivity.
     */
    val viewModel by lazy {
        ViewModelProvider(activity as PreviewActivity).get(PreviewViewModel::class.java)
    }
    /**
     * Assigned only on the success path of onCreateView; if a view is missing, that method throws
     * before this is set.
     */
    lateinit var binding: Preview4Binding

    /** The insured's signature as base64, filled in on IO once PreviewObserver3 has saved it. */
    var imageBase64: String? = null

    /**
     * Runs after onViewCreated, so binding is already set. The observers use viewLifecycleOwner,
     * so they are dropped with the view and added again when the view is recreated, without piling
     * up.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.apply {
            // Each observer gets this fragment and its own index, 0 to 4 in the order image200,
            // image100, image150, image300, image400, the same order as the numbers in the
            // LiveData names.
            image200.observe(viewLifecycleOwner, Preview4SignImageObserver(this@Preview4Fragment, 0))
            image100.observe(viewLifecycleOwner, Preview4SignImageObserver(this@Preview4Fragment, 1))
            image150.observe(viewLifecycleOwner, Preview4SignImageObserver(this@Preview4Fragment, 2))
            image300.observe(viewLifecycleOwner, Preview4SignImageObserver(this@Preview4Fragment, 3))
            image400.observe(viewLifecycleOwner, Preview4SignImageObserver(this@Preview4Fragment, 4))
            enabledState.observe(viewLifecycleOwner) {
                // GONE rather than INVISIBLE, so a disabled survey2 row takes no space in the
                // layout.
                binding.survey2SignLl.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
    }


    /**
     * Builds Preview4Binding field by field. The root must be a LinearLayout, and each listed id
     * must resolve to a view of the class it is cast to, or onCreateView throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false; the fragment manager adds the returned view to the container.
        val view = inflater.inflate(R.layout.preview4_fragment, container, false)
        // id of the view being looked up, reported when it is missing
        var id = R.id.governmentSignFail
        // Each lookup sets id before it runs, so when one returns null, return@run leaves id
        // pointing at the missing view. For example, a layout without villageSignIv leaves id =
        // R.id.villageSignIv, and the throw below names it.
        run {
            // The casts are to nullable types, so a missing view falls through to return@run. A
            // view of another class throws ClassCastException instead.
            val governmentSignFail = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.governmentSignIv
            val governmentSignIv = CommonUtils.findViewByIdRecursive(view, id) as ImageView? ?: return@run
            id = R.id.governmentSignLoading
            val governmentSignLoading = CommonUtils.findViewByIdRecursive(view, id) as ProgressBar? ?: return@run
            id = R.id.governmentSignRl
            val governmentSignRl = CommonUtils.findViewByIdRecursive(view, id) as RelativeLayout? ?: return@run
            id = R.id.governmentSignSuccess
            val governmentSignSuccess = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.insuredSignFail
            val insuredSignFail = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.insuredSignIv
            val insuredSignIv = CommonUtils.findViewByIdRecursive(view, id) as ImageView? ?: return@run
            id = R.id.insuredSignLoading
            val insuredSignLoading = CommonUtils.findViewByIdRecursive(view, id) as ProgressBar? ?: return@run
            id = R.id.insuredSignRl
            val insuredSignRl = CommonUtils.findViewByIdRecursive(view, id) as RelativeLayout? ?: return@run
            id = R.id.insuredSignSuccess
            val insuredSignSuccess = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.preview1Title2
            val preview1Title2 = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.previewCkjlbBtn
            val previewCkjlbBtn = CommonUtils.findViewByIdRecursive(view, id) as Button? ?: return@run
            id = R.id.previewSpsjsBtn
            val previewSpsjsBtn = CommonUtils.findViewByIdRecursive(view, id) as Button? ?: return@run
            id = R.id.survey1SignFail
            val survey1SignFail = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.survey1SignIv
            val survey1SignIv = CommonUtils.findViewByIdRecursive(view, id) as ImageView? ?: return@run
            id = R.id.survey1SignLoading
            val survey1SignLoading = CommonUtils.findViewByIdRecursive(view, id) as ProgressBar? ?: return@run
            id = R.id.survey1SignRl
            val survey1SignRl = CommonUtils.findViewByIdRecursive(view, id) as RelativeLayout? ?: return@run
            id = R.id.survey1SignSuccess
            val survey1SignSuccess = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.survey1SignTv
            val survey1SignTv = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.survey2SignFail
            val survey2SignFail = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.survey2SignIv
            val survey2SignIv = CommonUtils.findViewByIdRecursive(view, id) as ImageView? ?: return@run
            id = R.id.survey2SignLl
            val survey2SignLl = CommonUtils.findViewByIdRecursive(view, id) as LinearLayout? ?: return@run
            id = R.id.survey2SignLoading
            val survey2SignLoading = CommonUtils.findViewByIdRecursive(view, id) as ProgressBar? ?: return@run
            id = R.id.survey2SignRl
            val survey2SignRl = CommonUtils.findViewByIdRecursive(view, id) as RelativeLayout? ?: return@run
            id = R.id.survey2SignSuccess
            val survey2SignSuccess = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.villageSignFail
            val villageSignFail = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            id = R.id.villageSignIv
            val villageSignIv = CommonUtils.findViewByIdRecursive(view, id) as ImageView? ?: return@run
            id = R.id.villageSignLoading
            val villageSignLoading = CommonUtils.findViewByIdRecursive(view, id) as ProgressBar? ?: return@run
            id = R.id.villageSignRl
            val villageSignRl = CommonUtils.findViewByIdRecursive(view, id) as RelativeLayout? ?: return@run
            id = R.id.villageSignSuccess
            val villageSignSuccess = CommonUtils.findViewByIdRecursive(view, id) as TextView? ?: return@run
            // Arguments are positional and must follow the constructor's order. Several share a
            // type, so swapping two TextViews would still compile but bind the wrong views.
            binding = Preview4Binding(
                view as LinearLayout, governmentSignFail, governmentSignIv,
                governmentSignLoading, governmentSignRl, governmentSignSuccess, insuredSignFail, insuredSignIv,
                insuredSignLoading, insuredSignRl, insuredSignSuccess, preview1Title2, previewCkjlbBtn,
                previewSpsjsBtn, survey1SignFail, survey1SignIv, survey1SignLoading, survey1SignRl,
                survey1SignSuccess, survey1SignTv, survey2SignFail, survey2SignIv, survey2SignLl,
                survey2SignLoading, survey2SignRl, survey2SignSuccess, villageSignFail, villageSignIv,
                villageSignLoading, villageSignRl, villageSignSuccess
            )
            // A non-local return out of the inline run block, so the throw below is reached only
            // when some lookup failed.
            return binding.root
        }
        // getResourceName gives the full package:type/entry name of the missing id.
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
    }

    /**
     * extra[0] must parse as an Int, or toInt throws NumberFormatException; an empty array throws
     * before that. State codes other than 0 to 3, and types other than 200, 100, 150, 300 and 400,
     * match no branch and change nothing. Only the row named by type is touched. Example: type 150
     * with extra ["3"] hides survey2SignLoading and survey2SignSuccess, shows survey2SignFail and
     * keeps survey2SignRl clickable.
     */
    fun updateSignStatus(type: Int, extra: Array<String>) {
        when (extra[0].toInt()) {
            // State 0: all three indicators are hidden and the row is clickable, the look of a row
            // with nothing signed yet.
            0 -> when (type) {
                200 -> {
                    binding.insuredSignLoading.visibility = View.GONE
                    binding.insuredSignSuccess.visibility = View.GONE
                    binding.insuredSignFail.visibility = View.GONE
                    binding.insuredSignRl.isClickable = true
                }
                100 -> {
                    binding.survey1SignLoading.visibility = View.GONE
                    binding.survey1SignSuccess.visibility = View.GONE
                    binding.survey1SignFail.visibility = View.GONE
                    binding.survey1SignRl.isClickable = true
                }
                150 -> {
                    binding.survey2SignLoading.visibility = View.GONE
                    binding.survey2SignSuccess.visibility = View.GONE
                    binding.survey2SignFail.visibility = View.GONE
                    binding.survey2SignRl.isClickable = true
                }
                300 -> {
                    binding.villageSignLoading.visibility = View.GONE
                    binding.villageSignSuccess.visibility = View.GONE
                    binding.villageSignFail.visibility = View.GONE
                    binding.villageSignRl.isClickable = true
                }
                400 -> {
                    binding.governmentSignLoading.visibility = View.GONE
                    binding.governmentSignSuccess.visibility = View.GONE
                    binding.governmentSignFail.visibility = View.GONE
                    binding.governmentSignRl.isClickable = true
                }
            }
            // State 1: only the spinner shows, and the row is marked not clickable while the image
            // loads.
            1 -> when (type) {
                200 -> {
                    binding.insuredSignLoading.visibility = View.VISIBLE
                    binding.insuredSignSuccess.visibility = View.GONE
                    binding.insuredSignFail.visibility = View.GONE
                    binding.insuredSignRl.isClickable = false
                }
                100 -> {
                    binding.survey1SignLoading.visibility = View.VISIBLE
                    binding.survey1SignSuccess.visibility = View.GONE
                    binding.survey1SignFail.visibility = View.GONE
                    binding.survey1SignRl.isClickable = false
                }
                150 -> {
                    binding.survey2SignLoading.visibility = View.VISIBLE
                    binding.survey2SignSuccess.visibility = View.GONE
                    binding.survey2SignFail.visibility = View.GONE
                    binding.survey2SignRl.isClickable = false
                }
                300 -> {
                    binding.villageSignLoading.visibility = View.VISIBLE
                    binding.villageSignSuccess.visibility = View.GONE
                    binding.villageSignFail.visibility = View.GONE
                    binding.villageSignRl.isClickable = false
                }
                400 -> {
                    binding.governmentSignLoading.visibility = View.VISIBLE
                    binding.governmentSignSuccess.visibility = View.GONE
                    binding.governmentSignFail.visibility = View.GONE
                    binding.governmentSignRl.isClickable = false
                }
            }
            // State 2: only the success text shows, and the row is clickable again, so it can be
            // tapped to sign over a saved signature.
            2 -> when (type) {
                200 -> {
                    binding.insuredSignLoading.visibility = View.GONE
                    binding.insuredSignSuccess.visibility = View.VISIBLE
                    binding.insuredSignFail.visibility = View.GONE
                    binding.insuredSignRl.isClickable = true
                }
                100 -> {
                    binding.survey1SignLoading.visibility = View.GONE
                    binding.survey1SignSuccess.visibility = View.VISIBLE
                    binding.survey1SignFail.visibility = View.GONE
                    binding.survey1SignRl.isClickable = true
                }
                150 -> {
                    binding.survey2SignLoading.visibility = View.GONE
                    binding.survey2SignSuccess.visibility = View.VISIBLE
                    binding.survey2SignFail.visibility = View.GONE
                    binding.survey2SignRl.isClickable = true
                }
                300 -> {
                    binding.villageSignLoading.visibility = View.GONE
                    binding.villageSignSuccess.visibility = View.VISIBLE
                    binding.villageSignFail.visibility = View.GONE
                    binding.villageSignRl.isClickable = true
                }
                400 -> {
                    binding.governmentSignLoading.visibility = View.GONE
                    binding.governmentSignSuccess.visibility = View.VISIBLE
                    binding.governmentSignFail.visibility = View.GONE
                    binding.governmentSignRl.isClickable = true
                }
            }
            // State 3: only the failure text shows; the row stays clickable so the signature can
            // be tried again.
            3 -> when (type) {
                200 -> {
                    binding.insuredSignLoading.visibility = View.GONE
                    binding.insuredSignSuccess.visibility = View.GONE
                    binding.insuredSignFail.visibility = View.VISIBLE
                    binding.insuredSignRl.isClickable = true
                }
                100 -> {
                    binding.survey1SignLoading.visibility = View.GONE
                    binding.survey1SignSuccess.visibility = View.GONE
                    binding.survey1SignFail.visibility = View.VISIBLE
                    binding.survey1SignRl.isClickable = true
                }
                150 -> {
                    binding.survey2SignLoading.visibility = View.GONE
                    binding.survey2SignSuccess.visibility = View.GONE
                    binding.survey2SignFail.visibility = View.VISIBLE
                    binding.survey2SignRl.isClickable = true
                }
                300 -> {
                    binding.villageSignLoading.visibility = View.GONE
                    binding.villageSignSuccess.visibility = View.GONE
                    binding.villageSignFail.visibility = View.VISIBLE
                    binding.villageSignRl.isClickable = true
                }
                400 -> {
                    binding.governmentSignLoading.visibility = View.GONE
                    binding.governmentSignSuccess.visibility = View.GONE
                    binding.governmentSignFail.visibility = View.VISIBLE
                    binding.governmentSignRl.isClickable = true
                }
            }
        }
    }

    /**
     * Click actions are attached here, after onCreateView has assigned binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Picks the mode from caseFlag once, when the view is created. "2" gives 7, "3" gives 6,
        // "9" gives 5, and any other value, null included, gives 3. A later caseFlag change does
        // not reach listeners already set.
        val signMineMode =  when (viewModel.caseFlag) {
            "2" -> 7
            "3" -> 6
            "9" -> 5
            else -> 3
        }


        // Each row opens the signature pad for its own signer (sign type and request code 200
        // insured, 100 survey1, 150 survey2, 300 village, 400 government), filed under registNo
        // with the image source of the survey type.
        binding.insuredSignRl.setDebouncedOnClick { Preview4InsuredSignAction(this, signMineMode).h(it) }

        // Each tap builds a new action object with the mode fixed above, so no action outlives its
        // tap in these listeners.
        binding.survey1SignRl.setDebouncedOnClick { Preview4Survey1SignAction(this, signMineMode).h(it) }

        binding.survey2SignRl.setDebouncedOnClick { Preview4Survey2SignAction(this, signMineMode).h(it) }

        binding.villageSignRl.setDebouncedOnClick { Preview4VillageSignAction(this, signMineMode).h(it) }

        binding.governmentSignRl.setDebouncedOnClick { Preview4GovernmentSignAction(this, signMineMode).h(it) }

    }

    /** A saved signature (the request code is its sign type) is shown in its row. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a load; a cancelled signature screen leaves the row in whatever
        // state it had.
        if (resultCode == Activity.RESULT_OK) {
            viewModel.loadSignImage(requestCode)
        }
    }
}
