/*
 * Reacts to page results for HomeFragment. A type-0 instance fills the news list and any other
 * type fills the second banner. Both paths unwrap the Result and treat a failure, a null model or
 * an empty list as nothing to show and return. Otherwise they make the target view visible and
 * hand it the list. The fragment's viewBinding and adapters must already be set when a value
 * arrives.
 */
package app.viewmodel;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalverio.survey.databinding.FragmentHomeBinding;
import com.dalverio.survey.logic.model.response.PageNewModel;
import com.dalverio.survey.ui.components.main.HomeFragment;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class HomeObserver implements Observer {
    public final int type;
    public final HomeFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        List list;
        // Any non-zero type takes this banner block; type 0 falls through to the news block below.
        if (this.type != 0) {
            HomeFragment homeFragment = this.fragment;
            kotlin.Result result = (kotlin.Result) obj;
            v8.e_2.h(homeFragment, "this$0");
            v8.e_2.g(result, "it");
            Object value = jc.g_2.value(result);
            // A failed Result becomes null, so it follows the same early return as an empty page.
            if (value instanceof kotlin.Result.Failure) {
                value = null;
            }
            PageNewModel pageNewModel = (PageNewModel) value;
            if (pageNewModel == null) {
                list = null;
            } else {
                list = pageNewModel.getList();
            }
            // Returning here leaves banner2's visibility as it was.
            if (list == null || list.isEmpty()) {
                return;
            }
            FragmentHomeBinding fragmentHomeBinding = homeFragment.viewBinding;
            // A missing binding ends in a throw rather than a silent skip.
            if (fragmentHomeBinding == null) {
                v8.e_2.t("viewBinding");
                throw null;
            }
            View banner2 = fragmentHomeBinding.banner2;
            v8.e_2.g(banner2, "viewBinding.banner2");
            banner2.setVisibility(View.VISIBLE);
            BannerAdapter banner2Adapter = homeFragment.banner2Adapter;
            if (banner2Adapter == null) {
                v8.e_2.t("banner2Adapter");
                throw null;
            }
            banner2Adapter.setDatas(list);
            return;
        }
        HomeFragment homeFragment = this.fragment;
        kotlin.Result result = (kotlin.Result) obj;
        v8.e_2.h(homeFragment, "this$0");
        v8.e_2.g(result, "it");
        Object value = jc.g_2.value(result);
        if (value instanceof kotlin.Result.Failure) {
            value = null;
        }
        PageNewModel pageNewModel = (PageNewModel) value;
        if (pageNewModel == null) {
            list = null;
        } else {
            list = pageNewModel.getList();
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        FragmentHomeBinding fragmentHomeBinding = homeFragment.viewBinding;
        if (fragmentHomeBinding == null) {
            v8.e_2.t("viewBinding");
            throw null;
        }
        // Same unwrapping as the banner path; here the news layout is shown and the news adapter
        // receives the list.
        View homeNewsLayout = fragmentHomeBinding.homeNewsLayout;
        v8.e_2.g(homeNewsLayout, "viewBinding.homeNewsLayout");
        homeNewsLayout.setVisibility(View.VISIBLE);
        homeFragment.getNewsAdapter().setNewInstance(list);
    }

    public HomeObserver(HomeFragment homeFragment, int type) {
        this.type = type;
        this.fragment = homeFragment;
    }
}
