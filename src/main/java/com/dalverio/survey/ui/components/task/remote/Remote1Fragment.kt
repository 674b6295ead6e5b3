/*
 * Inflates the remote1 page and looks up each required child view by id, then packs them into a
 * Remote1Binding, or throws naming the first view that is missing. After that, it registers seven
 * RemoteFragmentObserver instances on LiveData streams of the RemoteViewModel shared through
 * RemoteActivity, so updates flow from the view model into this fragment. getCheckedLossItems
 * reads the loaded task detail from the same view model and joins the entries whose tagged
 * checkboxes in the included layout are checked. binding is only assigned in onCreateView, so
 * anything that reads it must run after the view has been created.
 */
package com.dalverio.survey.ui.components.task.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.Remote1Binding
import app.binding.PreviewBinding
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.response.TaskDetailResponse
import remote.task.RemoteFragmentObserver
import remote.task.RemoteViewModel
import androidx.viewbinding.ViewBindings

class Remote1Fragment : Fragment() {

    /**
     * Assigned only on the success path of onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Remote1Binding

    /**
     * Scoped to the hosting RemoteActivity, so every fragment of that activity gets the same
     * RemoteViewModel instance. The cast throws ClassCastException under any other host, and first
     * access needs the fragment to be attached.
     */
    val viewModel: RemoteViewModel by lazy {
        ViewModelProvider(activity as RemoteActivity).get(RemoteViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.remote1_fragment, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.include
        // Each lookup that finds nothing leaves the block through return@run, with missingId still
        // naming that view. A full match returns from onCreateView directly, so the code after the
        // block runs only on failure.
        run {
            val include = ViewBindings.findChildViewById<View>(view, R.id.include) ?: return@run
            val includeBinding = PreviewBinding.bind(include)
            // missingId must be updated before each lookup. Otherwise the error would report the
            // previous, successfully found view.
            missingId = R.id.survey1BcsmEt
            val survey1BcsmEt = ViewBindings.findChildViewById<EditText>(view, R.id.survey1BcsmEt) ?: return@run
            missingId = R.id.survey1CkjlbEt
            val survey1CkjlbEt = ViewBindings.findChildViewById<EditText>(view, R.id.survey1CkjlbEt) ?: return@run
            missingId = R.id.survey1CkjlbLl
            val survey1CkjlbLl = ViewBindings.findChildViewById<LinearLayout>(view, R.id.survey1CkjlbLl) ?: return@run
            missingId = R.id.survey1IsBxzrEt
            val survey1IsBxzrEt = ViewBindings.findChildViewById<EditText>(view, R.id.survey1IsBxzrEt) ?: return@run
            missingId = R.id.survey1IsBxzrRb1
            val survey1IsBxzrRb1 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1IsBxzrRb1) ?: return@run
            missingId = R.id.survey1IsBxzrRb2
            val survey1IsBxzrRb2 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1IsBxzrRb2) ?: return@run
            missingId = R.id.survey1IsBxzrRg
            val survey1IsBxzrRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.survey1IsBxzrRg) ?: return@run
            missingId = R.id.survey1spzlmcLl
            val survey1spzlmcLl = ViewBindings.findChildViewById<LinearLayout>(view, R.id.survey1spzlmcLl) ?: return@run
            missingId = R.id.survey1spzlmcRb1
            val survey1spzlmcRb1 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1spzlmcRb1) ?: return@run
            missingId = R.id.survey1spzlmcRb2
            val survey1spzlmcRb2 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1spzlmcRb2) ?: return@run
            missingId = R.id.survey1spzlmcRb3
            val survey1spzlmcRb3 = ViewBindings.findChildViewById<CheckBox>(view, R.id.survey1spzlmcRb3) ?: return@run
            missingId = R.id.survey1spzlmcRg
            val survey1spzlmcRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.survey1spzlmcRg) ?: return@run
            missingId = R.id.survey1whhclfsEt9
            val survey1whhclfsEt9 = ViewBindings.findChildViewById<EditText>(view, R.id.survey1whhclfsEt9) ?: return@run
            missingId = R.id.survey1whhclfsLl
            val survey1whhclfsLl = ViewBindings.findChildViewById<LinearLayout>(view, R.id.survey1whhclfsLl) ?: return@run
            missingId = R.id.survey1whhclfsRb1
            val survey1whhclfsRb1 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb1) ?: return@run
            missingId = R.id.survey1whhclfsRb2
            val survey1whhclfsRb2 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb2) ?: return@run
            missingId = R.id.survey1whhclfsRb3
            val survey1whhclfsRb3 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb3) ?: return@run
            missingId = R.id.survey1whhclfsRb4
            val survey1whhclfsRb4 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb4) ?: return@run
            missingId = R.id.survey1whhclfsRb5
            val survey1whhclfsRb5 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb5) ?: return@run
            missingId = R.id.survey1whhclfsRb6
            val survey1whhclfsRb6 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb6) ?: return@run
            missingId = R.id.survey1whhclfsRb9
            val survey1whhclfsRb9 = ViewBindings.findChildViewById<RadioButton>(view, R.id.survey1whhclfsRb9) ?: return@run
            missingId = R.id.survey1whhclfsRg
            val survey1whhclfsRg = ViewBindings.findChildViewById<RadioGroup>(view, R.id.survey1whhclfsRg) ?: return@run
            missingId = R.id.survey1ywxzValue
            val survey1ywxzValue = ViewBindings.findChildViewById<TextView>(view, R.id.survey1ywxzValue) ?: return@run
            // Arguments are positional and must stay in Remote1Binding's parameter order. The cast
            // requires the layout's root to be a ScrollView.
            binding = Remote1Binding(
                view as ScrollView, includeBinding, survey1BcsmEt,
                survey1CkjlbEt, survey1CkjlbLl, survey1IsBxzrEt, survey1IsBxzrRb1, survey1IsBxzrRb2,
                survey1IsBxzrRg, survey1spzlmcLl, survey1spzlmcRb1, survey1spzlmcRb2, survey1spzlmcRb3,
                survey1spzlmcRg, survey1whhclfsEt9, survey1whhclfsLl, survey1whhclfsRb1,
                survey1whhclfsRb2, survey1whhclfsRb3, survey1whhclfsRb4, survey1whhclfsRb5,
                survey1whhclfsRb6, survey1whhclfsRb9, survey1whhclfsRg, survey1ywxzValue
            )
            return binding.root
        }
        // getResourceName gives the full "package:id/name" form. For example, if survey1CkjlbLl is
        // absent, the message ends with "id/survey1CkjlbLl".
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed.
        // Each observer receives this fragment plus a distinct integer, 0 through 6, in the order
        // the streams are registered here.
        viewModel.remoteResult.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 0))
        viewModel.message.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 1))
        viewModel.title.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 2))
        viewModel.subtitle.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 3))
        viewModel.hint.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 4))
        viewModel.status.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 5))
        viewModel.selectedAddressBook.observe(viewLifecycleOwner, RemoteFragmentObserver(this, 6))
    }

    /**
     * Returns null when no task detail has arrived or it holds a failure. Otherwise returns a
     * two-element array of comma-joined keys and values, in map iteration order. For example, with
     * map {"A":"x","B":"y"} and only B checked, the result is ["B","y"]. With nothing checked, or
     * a null map, it is ["",""].
     */
    fun getCheckedLossItems(): Array<String>? {
        val lossItemCode = StringBuffer()
        val lossItemName = StringBuffer()
        val result = viewModel.taskDetailResult.value ?: return null
        val response: TaskDetailResponse = result.getOrNull() ?: return null
        // Checkboxes are matched by a tag equal to the map key. A key with no matching checkbox is
        // skipped rather than failing.
        response.lossItemMap?.entries?.forEachIndexed { _, entry ->
            val checkbox = (binding.include.lossItemLayout as LinearLayout).findViewWithTag<CheckBox>(entry.key)
            // 判断是否被选中
            if (checkbox != null && checkbox.isChecked) {
                lossItemCode.append("${entry.key},")
                lossItemName.append("${entry.value},")
            }
        }

        // Each entry appended a trailing comma, so the last one is removed. "A,B," becomes "A,B".
        if (lossItemCode.isNotEmpty()) {
            lossItemCode.deleteCharAt(lossItemCode.length - 1)
        }
        if (lossItemName.isNotEmpty()) {
            lossItemName.deleteCharAt(lossItemName.length - 1)
        }
        return arrayOf(lossItemCode.toString(), lossItemName.toString())
    }

    companion object {
        const val DEFAULT_INT = 0
        // Read by this page's Java callbacks (RemoteFragmentObserver, RemoteRadioListener).
        const val FLAG = 0
        // Read by the business-type checkbox listener (CheckChangeListener).
        const val DEFAULT_VALUE = 0
    }
}
