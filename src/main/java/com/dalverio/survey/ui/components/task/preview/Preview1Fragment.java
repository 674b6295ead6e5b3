/*
 * Builds the first preview page: a record block plus a three-column grid of photos grouped under
 * count rows. onViewCreated sets up the grid and the two fold arrows. It then observes the page's
 * Preview1ViewModel.images and the activity's shared cacheBean through PreviewObserver, which
 * fills the binding. Finally it launches LoadImages on the IO dispatcher in the page view model's
 * scope, giving it the registNo, the image source derived from caseFlag, and that view model.
 */
package com.dalverio.survey.ui.components.task.preview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.base.entity.Image;
import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.ImageUtils;
import com.dalverio.survey.R;

import java.io.File;

import app.adapter.BaseListAdapter;
import app.binding.PreviewBinding;
import app.camera.image.ImagePreviewGroup;
import app.preview.LoadImages;
import app.preview.Preview1ViewModel;
import app.preview.PreviewData;
import app.preview.PreviewObserver;
import app.preview.PreviewSpanSizeLookup;
import app.preview.PreviewViewModel;
import app.preview.RotateImageListener;
import app.preview.ToggleRecyclerListener;
import databinding.Preview1FragmentBinding;

/**
 * The first preview page: the survey record block and the grid of photo groups (site, ID card,
 * bank card, licence, other), each block folding under its arrow.
 */
public class Preview1Fragment extends Fragment {
    /** Grid of the photo groups (headers span the row), set up by the page. */
    public BaseListAdapter adapter;

    /** The page's views, set up by the page; PreviewObserver fills them. */
    public Preview1FragmentBinding binding;

    public final Preview1FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.preview1_fragment, container, false);
        // The binding gets the root, the included record block and the two arrows, which are
        // needed before onViewCreated wires them.
        binding = new Preview1FragmentBinding(view, PreviewBinding.bind(view.findViewById(R.id.content)),
                view.findViewById(R.id.ivArrow1), view.findViewById(R.id.ivArrow2), view.findViewById(R.id.recyclerView));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ImageGroupAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // Three columns; each row's span comes from PreviewSpanSizeLookup, which is given this
        // fragment rather than the adapter.
        layoutManager.setSpanSizeLookup(new PreviewSpanSizeLookup(this));
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // A new listener object is built on each tap and given the fragment and the tapped arrow.
        binding.ivArrow1.setOnClickListener(v -> new RotateImageListener(this).invoke((ImageView) v));
        binding.ivArrow2.setOnClickListener(v -> new ToggleRecyclerListener(this).invoke((ImageView) v));

        // Two scopes: the activity-scoped PreviewViewModel is shared with the other pages and
        // holds registNo, caseFlag and cacheBean; Preview1ViewModel belongs to this page and holds
        // images.
        PreviewViewModel previewViewModel = new ViewModelProvider(requireActivity()).get(PreviewViewModel.class);
        Preview1ViewModel viewModel = new ViewModelProvider(this).get(Preview1ViewModel.class);
        // Observers use the view lifecycle, so a page that the pager destroys and rebuilds does
        // not keep old observers; mode 0 handles images and mode 1 handles cacheBean.
        viewModel.images.observe(getViewLifecycleOwner(), new PreviewObserver(this, 0));
        previewViewModel.cacheBean.observe(getViewLifecycleOwner(), new PreviewObserver(this, 1));
        // the case's photos of the survey's image source
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LoadImages(previewViewModel.registNo, PreviewData.imageFromType(previewViewModel.caseFlag), viewModel, null));
    }

    /** The photo groups: a count row (type -1) over each group's pictures (type 0). */
    static final class ImageGroupAdapter extends BaseListAdapter<ImagePreviewGroup> {
        ImageGroupAdapter() {
            super(R.layout.item_preview_img);
        }

        @Override
        protected int getDefItemViewType(int position) {
            // The view type is the item's own itemType, so the data list alone decides which rows
            // are count headers.
            return getData().get(position).itemType;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // -1 gets the count layout; any other type gets the picture layout.
            return createBaseViewHolder(parent, viewType == -1 ? R.layout.item_preview_count : R.layout.item_preview_img);
        }

        @Override
        protected void convert(BaseViewHolder holder, ImagePreviewGroup item) {
            // A count row only shows its total; it has no image to load.
            if (item.itemType == -1) {
                holder.setText(R.id.preview1ImageTitle1, item.total);
                return;
            }
            Image image = item.image;
            File file = image == null ? null : image.getFile();
            // A local file is preferred when it exists on disk. Otherwise the absolute URL is
            // used, passed through orDefaultEmpty, which also covers a null image.
            Object source = file != null && file.exists() ? file
                    : CommonUtils.orDefaultEmpty(image == null ? null : image.getAbsoluteUrl(), null, 1);
            ImageUtils.loadImage((ImageView) holder.getView(R.id.cameraIv), source, null, 0, 0, 0, 0, 0, 0, 254);
        }
    }
}
