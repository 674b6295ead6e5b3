/*
 * Shows five three-column image grids, each driven by its own CameraImageAdapter that carries a
 * cluster code, the view model's regisNo and a per-grid removal request object. onCreateView
 * collects six RecyclerViews into a ScrollViewHolder, and onViewCreated then attaches the
 * adapters, so the binding must exist before that step. The fragment also observes remoteResult
 * through ScreenLiveObserver. The static uploadImage sets the shared loading flag and hands the
 * upload result for one cluster to an UploadImageObserver.
 */
package com.dalverio.survey.ui.components.task.remote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrollViewHolder
import app.camera.preview.UploadImageObserver
import app.ixnomex.handlers.ScreenLiveObserver
import com.dalverio.survey.R
import com.dalverio.survey.adapter.camera.CameraImageAdapter
import remote.task.Adapter1ImageRemoveRequest
import remote.task.Adapter1PictureRemoveRequest
import remote.task.Adapter2ImageRemoveRequest
import remote.task.Adapter3ImageRemoveRequest
import remote.task.Adapter4ImageRemoveRequest
import remote.task.RemoteViewModel
import androidx.viewbinding.ViewBindings

class Remote2Fragment : Fragment() {

    lateinit var binding: ScrollViewHolder

    val viewModel: RemoteViewModel by lazy {
        ViewModelProvider(activity as RemoteActivity).get(RemoteViewModel::class.java)
    }

    /**
     * All five adapters are created in onViewCreated. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter1: CameraImageAdapter
    lateinit var adapter2: CameraImageAdapter
    lateinit var adapter3: CameraImageAdapter
    lateinit var adapter4: CameraImageAdapter
    lateinit var adapter9: CameraImageAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is removed together with the view.
        viewModel.remoteResult.observe(viewLifecycleOwner, ScreenLiveObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.remote2_fragment, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.cameraRv1
        // Same fail-fast lookup as the other pages. missingId holds the id being searched when
        // return@run leaves the block.
        run {
            val cameraRv1 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRv1) ?: return@run
            missingId = R.id.cameraRv2
            val cameraRv2 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRv2) ?: return@run
            missingId = R.id.cameraRv3
            val cameraRv3 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRv3) ?: return@run
            missingId = R.id.cameraRv4
            val cameraRv4 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRv4) ?: return@run
            missingId = R.id.cameraRv9
            val cameraRv9 = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRv9) ?: return@run
            missingId = R.id.remote2Rv
            val remote2Rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.remote2Rv) ?: return@run
            // Positional arguments must follow ScrollViewHolder's constructor order, and the
            // layout root must be a ScrollView.
            binding = ScrollViewHolder(
                view as ScrollView,
                cameraRv1,
                cameraRv2,
                cameraRv3,
                cameraRv4,
                cameraRv9,
                remote2Rv
            )
            return binding.root
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setHasFixedSize tells the RecyclerView that adapter changes do not resize it.
        // GridLayoutManager(activity, 3) lays out three images per row.
        adapter1 = CameraImageAdapter(
            this, this, "01", viewModel.regisNo,
            null, 0, null, Adapter1ImageRemoveRequest(this), null, 6, 0L, 0, null, null, null, false, false, null, null, null, null, 0x1FFF70, null)
        (binding.frame as RecyclerView).setHasFixedSize(true)
        (binding.frame as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (binding.frame as RecyclerView).adapter = adapter1
        adapter2 = CameraImageAdapter(
            this, this, "02", viewModel.regisNo,
            null, 0, null, Adapter2ImageRemoveRequest(this), null, 6, 0L, 0, null, null, null, false, false, null, null, null, null, 0x1FFF70, null)
        (binding.titleView as RecyclerView).setHasFixedSize(true)
        (binding.titleView as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (binding.titleView as RecyclerView).adapter = adapter2
        adapter3 = CameraImageAdapter(
            this, this, "03", viewModel.regisNo,
            null, 0, null, Adapter3ImageRemoveRequest(this), null, 6, 0L, 0, null, null, null, false, false, null, null, null, null, 0x1FFF70, null)
        (binding.subtitleView as RecyclerView).setHasFixedSize(true)
        (binding.subtitleView as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (binding.subtitleView as RecyclerView).adapter = adapter3
        adapter4 = CameraImageAdapter(
            this, this, "04", viewModel.regisNo,
            null, 0, null, Adapter4ImageRemoveRequest(this), null, 6, 0L, 0, null, null, null, false, false, null, null, null, null, 0x1FFF70, null)
        (binding.button as RecyclerView).setHasFixedSize(true)
        (binding.button as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (binding.button as RecyclerView).adapter = adapter4
        // This grid uses cluster "99" and Adapter1PictureRemoveRequest, unlike the four grids
        // above, which each use their own numbered ImageRemoveRequest.
        adapter9 = CameraImageAdapter(
            this, this, "99", viewModel.regisNo,
            null, 0, null, Adapter1PictureRemoveRequest(this), null, 6, 0L, 0, null, null, null, false, false, null, null, null, null, 0x1FFF70, null)
        (binding.recyclerView as RecyclerView).setHasFixedSize(true)
        (binding.recyclerView as RecyclerView).layoutManager = GridLayoutManager(activity, 3)
        (binding.recyclerView as RecyclerView).adapter = adapter9
    }

    companion object {
        const val DEFAULT_INT = 0

        @JvmStatic
        fun uploadImage(fragment: Remote2Fragment, cluster: String, callback: (Pair<Pair<String, String>, String>?) -> Unit) {
            // Loading is raised before the request starts. Observing with requireActivity() keeps
            // the observer alive for the activity rather than the fragment view, and
            // requireActivity throws IllegalStateException if the fragment is detached. Each call
            // adds a fresh observer to whatever LiveData uploadImage(cluster) returns.
            fragment.viewModel.loading.value = true
            fragment.viewModel.uploadImage(cluster).observe(
                fragment.requireActivity(), UploadImageObserver(
                    fragment,
                    callback,
                    cluster
                )
            )
        }
    }
}
