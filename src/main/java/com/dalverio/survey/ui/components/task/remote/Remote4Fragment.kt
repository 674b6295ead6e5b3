/*
 * Shows a remote task screen of signature slots, with one image, loading bar and success/fail
 * labels per signer, bound to a `RemoteViewModel` shared with the host `RemoteActivity`.
 * `onCreateView` inflates the layout and builds `Remote4Binding` by hand, failing fast if a view
 * is missing. `onViewCreated` attaches throttled click actions to the slots. `onActivityCreated`
 * then feeds seven LiveData streams to `SignImageRenderer`, each with its own index. Every
 * `onResume` calls `loadSignImages`, so the observers get fresh data whenever the screen returns
 * to the foreground.
 */
package com.dalverio.survey.ui.components.task.remote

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
import databinding.Remote4Binding
import androidx.viewbinding.ViewBindings
import com.dalverio.base.utils.setThrottledClickDefault
import com.dalverio.survey.R
import remote.task.AddDsViewModel
import remote.task.BackClickHandler
import remote.task.CkjlbClickHandler
import remote.task.OpenSignatureClickListener
import remote.task.ProxySignToastCallback
import remote.task.RemoteViewModel
import remote.task.SignImageRenderer

class Remote4Fragment : Fragment() {
    /**
     * Scoped to the host activity, not the fragment, so the state is shared with whatever else
     * that activity hosts. The cast throws `ClassCastException` if the host is not a
     * `RemoteActivity`. `lazy` defers the lookup until first use, after the fragment is attached.
     */
    val viewModel: RemoteViewModel by lazy { ViewModelProvider(activity as RemoteActivity)[RemoteViewModel::class.java] }
    /**
     * Set only by `onCreateView`. Reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var binding: Remote4Binding

    /**
     * Runs after `onViewCreated`, so `viewLifecycleOwner` exists here. Observers bound to it are
     * removed when the view is destroyed and are not duplicated when the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each stream gets its own renderer whose index is an offset from `INITIAL_INDEX`, 0
        // through 6. `signImagePath` gets 5 and `selectedAddressBook` gets 6, so reordering these
        // lines changes which index each stream carries.
        viewModel.signImage1.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX))
        viewModel.signImage2.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 1))
        viewModel.signImage3.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 2))
        viewModel.signImage4.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 3))
        viewModel.signImage5.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 4))
        viewModel.signImagePath.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 5))
        viewModel.selectedAddressBook.observe(viewLifecycleOwner, SignImageRenderer(this, INITIAL_INDEX + 6))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with `attachToRoot` false. The fragment manager attaches the returned view
        // itself.
        val layoutInflater = inflater.inflate(R.layout.remote4_fragment, container, false)
        // 逐个查找必需的子视图，任一缺失则抛出异常
        var missingId = R.id.governmentSignFail
        run {
            // `findChildViewById` searches below the inflated root. A view of the wrong class
            // fails the `as` cast with `ClassCastException`, not the missing-view error below.
            val governmentSignFail = ViewBindings.findChildViewById(layoutInflater, R.id.governmentSignFail) as TextView? ?: return@run
            missingId = R.id.governmentSignIv
            val governmentSignIv = ViewBindings.findChildViewById(layoutInflater, R.id.governmentSignIv) as ImageView? ?: return@run
            missingId = R.id.governmentSignLoading
            val governmentSignLoading = ViewBindings.findChildViewById(layoutInflater, R.id.governmentSignLoading) as ProgressBar? ?: return@run
            missingId = R.id.governmentSignRl
            val governmentSignRl = ViewBindings.findChildViewById(layoutInflater, R.id.governmentSignRl) as RelativeLayout? ?: return@run
            missingId = R.id.governmentSignSuccess
            val governmentSignSuccess = ViewBindings.findChildViewById(layoutInflater, R.id.governmentSignSuccess) as TextView? ?: return@run
            missingId = R.id.insuredSignFail
            val insuredSignFail = ViewBindings.findChildViewById(layoutInflater, R.id.insuredSignFail) as TextView? ?: return@run
            missingId = R.id.insuredSignIv
            val insuredSignIv = ViewBindings.findChildViewById(layoutInflater, R.id.insuredSignIv) as ImageView? ?: return@run
            missingId = R.id.insuredSignLoading
            val insuredSignLoading = ViewBindings.findChildViewById(layoutInflater, R.id.insuredSignLoading) as ProgressBar? ?: return@run
            missingId = R.id.insuredSignRl
            val insuredSignRl = ViewBindings.findChildViewById(layoutInflater, R.id.insuredSignRl) as RelativeLayout? ?: return@run
            missingId = R.id.insuredSignSuccess
            val insuredSignSuccess = ViewBindings.findChildViewById(layoutInflater, R.id.insuredSignSuccess) as TextView? ?: return@run
            missingId = R.id.preview1Title2
            val preview1Title2 = ViewBindings.findChildViewById(layoutInflater, R.id.preview1Title2) as TextView? ?: return@run
            missingId = R.id.previewCkjlbBtn
            val previewCkjlbBtn = ViewBindings.findChildViewById(layoutInflater, R.id.previewCkjlbBtn) as Button? ?: return@run
            missingId = R.id.previewSpsjsBtn
            val previewSpsjsBtn = ViewBindings.findChildViewById(layoutInflater, R.id.previewSpsjsBtn) as Button? ?: return@run
            missingId = R.id.survey1SignFail
            val survey1SignFail = ViewBindings.findChildViewById(layoutInflater, R.id.survey1SignFail) as TextView? ?: return@run
            missingId = R.id.survey1SignIv
            val survey1SignIv = ViewBindings.findChildViewById(layoutInflater, R.id.survey1SignIv) as ImageView? ?: return@run
            missingId = R.id.survey1SignLoading
            val survey1SignLoading = ViewBindings.findChildViewById(layoutInflater, R.id.survey1SignLoading) as ProgressBar? ?: return@run
            missingId = R.id.survey1SignRl
            val survey1SignRl = ViewBindings.findChildViewById(layoutInflater, R.id.survey1SignRl) as RelativeLayout? ?: return@run
            missingId = R.id.survey1SignSuccess
            val survey1SignSuccess = ViewBindings.findChildViewById(layoutInflater, R.id.survey1SignSuccess) as TextView? ?: return@run
            missingId = R.id.survey2SignFail
            val survey2SignFail = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignFail) as TextView? ?: return@run
            missingId = R.id.survey2SignIv
            val survey2SignIv = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignIv) as ImageView? ?: return@run
            missingId = R.id.survey2SignLl
            val survey2SignLl = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignLl) as LinearLayout? ?: return@run
            missingId = R.id.survey2SignLoading
            val survey2SignLoading = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignLoading) as ProgressBar? ?: return@run
            missingId = R.id.survey2SignRl
            val survey2SignRl = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignRl) as RelativeLayout? ?: return@run
            missingId = R.id.survey2SignSuccess
            val survey2SignSuccess = ViewBindings.findChildViewById(layoutInflater, R.id.survey2SignSuccess) as TextView? ?: return@run
            missingId = R.id.villageSignFail
            val villageSignFail = ViewBindings.findChildViewById(layoutInflater, R.id.villageSignFail) as TextView? ?: return@run
            missingId = R.id.villageSignIv
            val villageSignIv = ViewBindings.findChildViewById(layoutInflater, R.id.villageSignIv) as ImageView? ?: return@run
            missingId = R.id.villageSignLoading
            val villageSignLoading = ViewBindings.findChildViewById(layoutInflater, R.id.villageSignLoading) as ProgressBar? ?: return@run
            missingId = R.id.villageSignRl
            val villageSignRl = ViewBindings.findChildViewById(layoutInflater, R.id.villageSignRl) as RelativeLayout? ?: return@run
            missingId = R.id.villageSignSuccess
            val villageSignSuccess = ViewBindings.findChildViewById(layoutInflater, R.id.villageSignSuccess) as TextView? ?: return@run
            // The root cast requires `remote4_fragment` to have a `LinearLayout` as its root. The
            // arguments are passed by position, so their order must match the `Remote4Binding`
            // constructor exactly.
            binding = Remote4Binding(
                layoutInflater as LinearLayout, governmentSignFail, governmentSignIv,
                governmentSignLoading, governmentSignRl, governmentSignSuccess, insuredSignFail, insuredSignIv, insuredSignLoading,
                insuredSignRl, insuredSignSuccess, preview1Title2, previewCkjlbBtn, previewSpsjsBtn,
                survey1SignFail, survey1SignIv, survey1SignLoading, survey1SignRl, survey1SignSuccess,
                survey2SignFail, survey2SignIv, survey2SignLl, survey2SignLoading, survey2SignRl,
                survey2SignSuccess, villageSignFail, villageSignIv, villageSignLoading, villageSignRl,
                villageSignSuccess
            )
            // `run` is inline, so this `return` leaves `onCreateView` itself. The throw below is
            // reached only when a lookup failed.
            return binding.rootLayout
        }
        // `getResourceName` gives the "package:type/entry" form. If `preview1Title2` is absent,
        // for example, the message names the `preview1Title2` entry, not a raw integer.
        val resourceName = layoutInflater.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Depends on `binding` having been set by `onCreateView`, which runs before this callback.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 设置点击事件
        binding.insuredSignIv.setThrottledClickDefault(action = ProxySignToastCallback.INSTANCE)

        // These actions each receive this fragment. They can hold it only for as long as the view
        // keeps the click listener.
        binding.survey1SignRl.setThrottledClickDefault(action = OpenSignatureClickListener(this))

        binding.survey2SignRl.setThrottledClickDefault(action = CkjlbClickHandler(this))

        binding.villageSignRl.setThrottledClickDefault(action = AddDsViewModel(this))

        binding.governmentSignRl.setThrottledClickDefault(action = BackClickHandler(this))

    }



    /**
     * Runs on every resume, not just the first, so returning from another screen requests the
     * images again. The results reach the observers registered in `onActivityCreated`.
     */
    override fun onResume() {
        super.onResume()

        viewModel.loadSignImages()
    }

    companion object {
        /**
         * Base of the seven renderer indices. Changing it shifts all of them together, for example
         * to 1 through 7 if set to 1.
         */
        const val INITIAL_INDEX = 0
    }

}
