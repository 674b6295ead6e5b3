/*
 * Builds the third detail page: three photo grids, each with its own picType and damage-address
 * callback, throttled toggles on their arrows, an upload tap, and five observers on the view model
 * that all pages share. The adapters are created in onViewCreated, not in onCreateView, because
 * photoAdapter needs getViewLifecycleOwner and the registNo from the view model. They are public
 * fields so the callbacks in app.tasked can reach them, and a recreated view gets fresh adapters
 * and observers.
 */
package com.dalverio.survey.ui.components.tasked;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalverio.base.utils.ViewUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import app.tasked.DamageAddressFallback;
import app.tasked.DamageAddressProvider;
import app.tasked.DamageAddressReader;
import app.tasked.NewImageToggleListener;
import app.tasked.OldImageToggleListener;
import app.tasked.TaskedDetail3Observer;
import app.tasked.TaskedDetailViewModel;
import app.tasked.ThirdImageToggleListener;
import app.tasked.UploadPhotosClick;
import databinding.TaskedDetail3FragmentBinding;
import kotlin.jvm.functions.Function0;

/**
 * A page of TaskedDetailActivity showing the photo lists and their upload; it shares the
 * activity's TaskedDetailViewModel. The photos of the submitted record are stored in the image
 * table (fromType 8) and listed by picType ("01", "05" and "99"); the photos the insured supplied
 * through the mini-program are added to the lists and can be re-uploaded to the claim.
 */
public class TaskedDetail3Fragment extends Fragment {
    /** Photo lists of the page (new, old and the "99" group). */
    public CameraImageAdapter adapter1;
    public CameraImageAdapter adapter2;
    public CameraImageAdapter adapter9;

    /** The page's views; the callbacks in app.tasked use them. */
    public TaskedDetail3FragmentBinding binding;

    private TaskedDetailViewModel viewModel;

    /** Scoped to the host activity, so all pages of the detail share one view model. */
    public final TaskedDetailViewModel getViewModel() {
        // Lazy lookup: the first call after attach asks the provider and later calls reuse the
        // field, while requireActivity throws if the fragment has no host yet.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(TaskedDetailViewModel.class);
        }
        return viewModel;
    }

    public final TaskedDetail3FragmentBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tasked_detail3_fragment, container, false);
        binding = new TaskedDetail3FragmentBinding(view,
                (ImageView) view.findViewById(R.id.newImagesArrow), (RecyclerView) view.findViewById(R.id.newImagesList),
                (ImageView) view.findViewById(R.id.oldImagesArrow), (RecyclerView) view.findViewById(R.id.oldImagesList),
                (ImageView) view.findViewById(R.id.thirdImagesArrow), (RecyclerView) view.findViewById(R.id.thirdImagesList));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each grid gets a different address class, and every one receives this fragment so it can
        // read the page's state when the adapter asks for the address.
        adapter1 = photoAdapter("01", new DamageAddressProvider(this), binding.newImagesList);
        adapter2 = photoAdapter("05", new DamageAddressFallback(this), binding.oldImagesList);
        adapter9 = photoAdapter("99", new DamageAddressReader(this), binding.thirdImagesList);
        ViewUtilsKt.setThrottledClickDefault(binding.newImagesArrow, 500L, new NewImageToggleListener(this));
        ViewUtilsKt.setThrottledClickDefault(binding.oldImagesArrow, 500L, new OldImageToggleListener(this));
        ViewUtilsKt.setThrottledClickDefault(binding.thirdImagesArrow, 500L, new ThirdImageToggleListener(this));
        // The upload view is found directly from the page root rather than through binding.
        ViewUtilsKt.setThrottledClickDefault(view.findViewById(R.id.taskedDetail3Upload), 500L, new UploadPhotosClick(this));
        // This local variable shadows the field, which photoAdapter has already filled through
        // getViewModel.
        TaskedDetailViewModel viewModel = getViewModel();
        // Indexes 0 to 4 tell the five sources apart inside the shared TaskedDetail3Observer
        // class.
        viewModel.submitResult.observe(getViewLifecycleOwner(), new TaskedDetail3Observer(this, 0));
        viewModel.images.observe(getViewLifecycleOwner(), new TaskedDetail3Observer(this, 1));
        viewModel.miniImages.observe(getViewLifecycleOwner(), new TaskedDetail3Observer(this, 2));
        viewModel.imageResult.observe(getViewLifecycleOwner(), new TaskedDetail3Observer(this, 3));
        viewModel.miniFillImages.observe(getViewLifecycleOwner(), new TaskedDetail3Observer(this, 4));
    }

    /**
     * One photo list of the task: its picType, the task's registNo, taken in mode 8 (a finished
     * task), the damage address as the watermark address; the other settings keep their defaults.
     */
    private CameraImageAdapter photoAdapter(String picType, Function0 address, RecyclerView list) {
        // registNo is read once per grid and goes into two constructor slots, and a null value
        // from the view model is passed on unchanged.
        String registNo = getViewModel().getRegistNo();
        // The arguments are positional. The address callback is the fourteenth and the combined
        // flag mask the twenty-second, so inserting or moving an argument shifts every later one,
        // and the compiler only notices when the types differ.
        CameraImageAdapter adapter = new CameraImageAdapter(requireActivity(), getViewLifecycleOwner(), picType, registNo, registNo, 8,
                null, null, null, 0, 0L, 0, null, address, null, false, false, null, null, null, null,
                0x40 | 0x80 | 0x100 | 0x200 | 0x400 | 0x800 | 0x1000 | 0x4000 | 0x8000 | 0x10000 | 0x20000 | 0x40000 | 0x80000 | 0x100000, null);
        // The grid has four columns, so nine photos fill three rows of 4, 4 and 1.
        list.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        list.setAdapter(adapter);
        return adapter;
    }
}
