package com.dalverio.survey.ui.components.main;

import androidx.lifecycle.CoroutineLiveDataKt;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlinx.coroutines.Dispatchers;

import com.dalverio.base.BaseFragment;
import com.dalverio.base.utils.LifecycleUtilsKt;
import com.dalverio.survey.R;
import com.dalverio.survey.adapter.HomeAdapter;
import com.dalverio.survey.logic.model.bean.HomePageBean;

import com.dalverio.survey.ui.components.main.TaskNumberObserver;
import app.binding.ScrollFrameBinding;
import app.viewmodel.HomeItemFactory;
import app.viewmodel.MainViewModel;
import app.viewmodel.PostTaskNumberTask;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Hosts a four-column grid of survey and underwriting function entries and starts the task-count
 * request each time the fragment resumes.
 */
public final class WorkTaskFragment extends BaseFragment {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public final kotlin.Lazy adapter = kotlin.LazyKt.lazy(new AdapterFactory());
    public final kotlin.Lazy taskItems = kotlin.LazyKt.lazy(DefaultListFactory.INSTANCE);
    public final kotlin.Lazy viewModel = kotlin.LazyKt.lazy(new ViewModelFactory());


    public ScrollFrameBinding binding;

    public WorkTaskFragment() {
        super(-1);
    }

    @Override
    public void onFirstResume() {
        // Entries are appended to the existing task list and nothing clears it first. Each call
        // adds another full copy of the sections.
        ArrayList<TaskFunction> functions = new ArrayList<>();

        for (final TaskFunction function : TaskFunction.values()) {
            if (function.isEnabled()) {
                functions.add(function);
            }
        }

        String title;
        // A section header and its spacers are added only when at least one function of that group
        // is enabled.
        if (!functions.isEmpty()) {
            title = "查勘管理";
            this.getTaskItems().add(new HomePageBean(4, title));
            HomeItemFactory.addHomePageItem(-1, null, 2, null, this.getTaskItems());

            for (final TaskFunction taskFunction : functions) {
                List<HomePageBean> items = this.getTaskItems();
                items.add(new HomePageBean(3, taskFunction));
            }

            HomeItemFactory.addHomePageItem(-1, null, 2, null, this.getTaskItems());
        }

        // This entry is added whether or not either section was built, so the list always holds at
        // least three entries.
        this.getTaskItems().add(new HomePageBean(0, null));
        HomeFunction2[] arrayFunction1 = HomeFunction2.values();
        ArrayList<HomeFunction2> items1 = new ArrayList<>();
        int count = arrayFunction1.length;

        int i;
        for(i = 0; i < count; ++i) {
            HomeFunction2 item = arrayFunction1[i];
            if (item.isEnabled()) {
                items1.add(item);
            }
        }

        if (!items1.isEmpty()) {
            title = "承保管理";
            this.getTaskItems().add(new HomePageBean(4, title));
            HomeItemFactory.addHomePageItem(-1, null, 2, null, this.getTaskItems());
            Iterator iterator = items1.iterator();
            while(iterator.hasNext()) {
                HomeFunction2 function = (HomeFunction2)iterator.next();
                List<HomePageBean> items3 = this.getTaskItems();
                items3.add(new HomePageBean(3, function));
            }

            HomeItemFactory.addHomePageItem(-1, null, 2, null, this.getTaskItems());
        }

        // Passes DEFAULT_INDEX (0) here, where the section spacers pass -1.
        HomeItemFactory.addHomePageItem(DEFAULT_INDEX, null, 2, null, this.getTaskItems());
        this.getTaskItems().add(new HomePageBean(0, null));
        // With four columns and one span per function entry, six enabled functions fill one row
        // and half of the next.
        GridLayoutManager manager = new GridLayoutManager(this.getActivity(), 4);
        // Function entries take one of the four columns, every other item spans the full row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                HomePageBean bean = (HomePageBean)WorkTaskFragment.this.getAdapter().getItem(position);
                return bean.getItemType() == 3 ? 1 : 4;
            }
        });
        ((RecyclerView)this.getBinding().list).setLayoutManager(manager);
        ((RecyclerView)this.getBinding().list).setAdapter(this.getAdapter());
        this.getAdapter().setNewInstance(this.getTaskItems());
        this.getAdapter().setEmptyView(R.layout.empty);
        Lifecycle lifecycle = this.getLifecycle();
        v8.e_2.g(lifecycle, "lifecycle");
        // The task count is requested again on every resume, not only this first one.
        LifecycleUtilsKt.runOnResume(lifecycle, new LoadTaskAction());
    }


    public final HomeAdapter getAdapter() {
        return (HomeAdapter)this.adapter.getValue();
    }

    /**
     * This never returns null. If the preceding call returns, throw null raises a
     * NullPointerException.
     */
    public final ScrollFrameBinding getBinding() {
        ScrollFrameBinding current = this.binding;
        if (current == null) {
            v8.e_2.t("binding");
            throw null;
        }

        return current;
    }

    public final List<HomePageBean> getTaskItems() {
        return (List)this.taskItems.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v8.e_2.h(inflater, "inflater");
        // The layout's root must be a ScrollView and must contain funRv, or binding fails below.
        View root = inflater.inflate(R.layout.fragment_work, container, false);
        RecyclerView rv = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.funRv);
        if (rv == null) {
            String missingId = root.getResources().getResourceName(R.id.funRv);
            // The message names the missing view's resource.
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {
            this.binding = new ScrollFrameBinding((ScrollView)root, rv);
            ScrollView scrollView = (ScrollView)this.getBinding().scrollOrFrame;
            v8.e_2.g(scrollView, "binding.root");
            return scrollView;
        }
    }

    private final class AdapterFactory extends tc.j_2 implements sc.a_2 {
        AdapterFactory() {
            super(0);
        }

        @Override
        public Object b() {
            return new HomeAdapter(WorkTaskFragment.this, false, 2);
        }
    }

    private final class ViewModelFactory extends tc.j_2 implements sc.a_2 {
        ViewModelFactory() {
            super(0);
        }

        @Override
        public Object b() {
            // Scoped to the activity, so fragments of the same activity share this MainViewModel.
            return (MainViewModel) new ViewModelProvider(WorkTaskFragment.this.requireActivity()).get(MainViewModel.class);
        }
    }

    private final class LoadTaskAction extends tc.j_2 implements sc.a_2 {
        LoadTaskAction() {
            super(0);
        }

        @Override
        public Object b() {
            WorkTaskFragment fragment = WorkTaskFragment.this;
            // This fails with a NullPointerException if the view model resolves to null.
            Objects.requireNonNull((MainViewModel) fragment.viewModel.getValue());
            CoroutineLiveDataKt.liveData(Dispatchers.getIO(), CoroutineLiveDataKt.DEFAULT_TIMEOUT, new PostTaskNumberTask(null)).observe(fragment, new TaskNumberObserver(fragment));
            return jc.m_2.a;
        }

    }
}
