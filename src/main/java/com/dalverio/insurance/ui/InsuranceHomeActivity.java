/*
 * Builds one InsuranceHomeFragment per tab, each passed its tab index as "status", and binds them
 * to a ViewPager and the tab bar. The view model's InsuranceReq is the one filter that all pages
 * share. The filter popup writes into it and refreshes the pages that exist, and the adapter keeps
 * pages pointing at the fragments actually attached so that refresh reaches them.
 */
package com.dalverio.insurance.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import app.api.BaseActivity;
import app.insurance.InsuranceHomeViewModel;
import app.ui.binding.TabItem;

import com.dalverio.base.service.DistrictService;
import com.dalverio.base.service.InsuranceService;
import com.dalverio.base.view.AVICTabLayout;
import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.insurance.model.InsuranceReq;
import com.dalverio.insurance.ui.fragment.InsuranceHomeFragment;
import com.dalverio.insurance.ui.other.InsurancePopup;
import com.dalverio.survey.R;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * 投保单管理: the proposal lists by status (all, the signed-in manager's confirmed ones, the ones
 * saved on this device) under one filter, and the way to a new proposal. Opening it starts the
 * services that cache the region, company, clause, user and agent data the proposal form picks from.
 */
public class InsuranceHomeActivity extends BaseActivity {
    /** Tab titles; the tab index is the list status its page shows. */
    private static final List<String> TITLES = Arrays.asList("全部", "待我签名", "本地暂存");

    /**
     * The index is the status. instantiateItem() replaces entries with the fragments the
     * FragmentManager really shows.
     */
    private final List<InsuranceHomeFragment> pages = new ArrayList<>();

    public InsuranceHomeActivity() {
        super(R.layout.activity_insurance_home);
    }

    public InsuranceHomeViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this activity on every call, so the
        // filter read here is the one all pages share.
        return new ViewModelProvider(this).get(InsuranceHomeViewModel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both services are started on every onCreate, including recreation.
        startService(new Intent(this, DistrictService.class));
        startService(new Intent(this, InsuranceService.class));
        ToolbarLayout toolbar = findViewById(R.id.toolbarLayout);
        // The toolbar takes Kotlin function types, so each lambda must return Unit.INSTANCE.
        toolbar.setRightText("新建", 0xFF0F72DF, () -> {
            startActivity(new Intent(this, InsuranceCreateActivity.class));
            return Unit.INSTANCE;
        });
        toolbar.setOnRightClick(() -> {
            showFilter();
            return Unit.INSTANCE;
        });
        // The loop index is the list status, matching the TITLES order.
        for (int status = 0; status < TITLES.size(); status++) {
            InsuranceHomeFragment page = new InsuranceHomeFragment();
            Bundle args = new Bundle();
            args.putInt("status", status);
            page.setArguments(args);
            pages.add(page);
        }
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
        // A limit of three covers every page, so no page is destroyed while swiping between tabs.
        viewPager.setOffscreenPageLimit(TITLES.size());
        List<TabItem> tabs = new ArrayList<>();
        for (String title : TITLES) {
            tabs.add(new TabItem(title));
        }
        ((AVICTabLayout) findViewById(R.id.tabLayout)).bindPager(viewPager, tabs);
    }

    /** The filter popup edits a copy of the filter; Done stores it and reloads the pages already shown. */
    private void showFilter() {
        InsurancePopup popup = new InsurancePopup(this);
        popup.setData(getViewModel().getProposal());
        popup.onConfirm = req -> {
            // Only these five fields are copied. The handler, company, paging and other fields of
            // the filter keep their values.
            InsuranceReq proposal = getViewModel().getProposal();
            proposal.setRiskCode(req.getRiskCode());
            proposal.setRiskName(req.getRiskName());
            proposal.setEditType(req.getEditType());
            proposal.setProposalNo(req.getProposalNo());
            proposal.setIDNo(req.getIDNo());
            for (InsuranceHomeFragment page : pages) {
                // A page whose view is not yet created has nothing to refresh, so it is skipped.
                if (page.getView() != null) {
                    page.refresh(-1);
                }
            }
            return Unit.INSTANCE;
        };
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private final class PagesAdapter extends FragmentPagerAdapter {
        PagesAdapter(FragmentManager fm) {
            // Only the current page is resumed; the other pages stay at started.
            super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After recreation the FragmentManager may hand back a restored fragment instead of
            // the one getItem() made. Storing it here makes showFilter() refresh the fragment that
            // is actually shown.
            InsuranceHomeFragment page = (InsuranceHomeFragment) super.instantiateItem(container, position);
            pages.set(position, page);
            return page;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES.get(position);
        }
    }
}
