/*
 * Sets up the verify workbench. Three VerifyHomeFragment lists, one per mode, share one container
 * and are switched by showing one and hiding the rest, with tab position i matching MODES index i.
 * The filter lives in the activity's ViewModel holder, so it survives recreation, and applyFilter
 * writes into that same instance before handing it to every list. After recreation the fragments
 * are found again by tag, so the restored instances are reused rather than added twice.
 */
package com.dalverio.survey.ui.components.verify;

import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.VerifyHomeRequest;
import com.dalverio.survey.ui.view.dialog.VerifyDialog;
import com.google.android.material.tabs.TabLayout;
import com.lxj.xpopup.XPopup;

import app.api.BaseActivity;
import app.patrol.AppUtils;
import kotlin.Unit;
import verify.VerifyHomeRequestHolder;

/**
 * 验标工作台: one list per record status (staged on the server, submitted, kept on this phone), the
 * filter dialog that narrows every list, and the button that starts a new verify record.
 */
public class VerifyHomeActivity extends BaseActivity {
    /** The lists' "mode" arguments (the record status each shows) and their tab titles. */
    static final String[] MODES = {"0", "1", "2"};
    /**
     * TITLES[i] names the list for MODES[i], and tab i shows fragments[i], so the arrays must keep
     * the same order and length.
     */
    static final String[] TITLES = {"暂存", "已提交", "离线"};

    /**
     * Filled in onCreate, either with restored fragments or new ones.
     */
    public final VerifyHomeFragment[] fragments = new VerifyHomeFragment[MODES.length];

    /** The filter all lists share; the dialog's choices are copied into it. */
    public VerifyHomeRequest filter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_home);
        // The holder is scoped to this activity, so after a rotation filter is the same object,
        // still holding the earlier choices.
        filter = new ViewModelProvider(this).get(VerifyHomeRequestHolder.class).request;

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < MODES.length; i++) {
            // The tag is "verify_" plus the mode, for example "verify_1" for the submitted list.
            // After recreation the fragment manager has already restored that fragment, and adding
            // another would stack a second list in the container.
            Fragment found = getSupportFragmentManager().findFragmentByTag("verify_" + MODES[i]);
            if (found instanceof VerifyHomeFragment) {
                fragments[i] = (VerifyHomeFragment) found;
            } else {
                fragments[i] = new VerifyHomeFragment();
                Bundle args = new Bundle();
                args.putString("mode", MODES[i]);
                fragments[i].setArguments(args);
                transaction.add(R.id.verifyContainer, fragments[i], "verify_" + MODES[i]);
            }
            // The first list is shown at start, matching the tab strip, whose first added tab
            // becomes selected. After recreation this also returns to the first list.
            if (i == 0) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow runs the transaction at once, so the fragments are attached before a tab
        // switch or applyFilter can reach them.
        transaction.commitNow();

        TabLayout tabs = findViewById(R.id.verifyTabs);
        for (String title : TITLES) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransaction t = getSupportFragmentManager().beginTransaction();
                // Exactly one list is visible, the one at the tab's position. The others stay
                // added and hidden, so their views and loaded rows are kept.
                for (int i = 0; i < fragments.length; i++) {
                    if (i == tab.getPosition()) {
                        t.show(fragments[i]);
                    } else {
                        t.hide(fragments[i]);
                    }
                }
                t.commitNow();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        ((Button) findViewById(R.id.btnVerifyFilter)).setOnClickListener(v -> {
            // A new dialog is built on every tap. Its done callback passes the returned request to
            // applyFilter, and Unit.INSTANCE satisfies the Kotlin function type.
            VerifyDialog dialog = new VerifyDialog(this);
            dialog.setDone(req -> {
                applyFilter(req);
                return Unit.INSTANCE;
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        });
        // A new record: no id, status "-1".
        ((Button) findViewById(R.id.btnVerifyAdd)).setOnClickListener(v -> AppUtils.startVerifyDetail(this, "", "-1", null));
    }

    /** Copies the dialog's choices into the shared filter and hands it to every list. */
    public void applyFilter(VerifyHomeRequest req) {
        // Fields are copied one by one into the shared instance rather than replacing it, so a
        // field added to VerifyHomeRequest is only passed on if it is also copied here.
        filter.setFamilyName(req.getFamilyName());
        filter.setIdentifyNumber(req.getIdentifyNumber());
        filter.setInsuredType(req.getInsuredType());
        filter.setBigRiskCode(req.getBigRiskCode());
        filter.setStartTime(req.getStartTime());
        filter.setEndTime(req.getEndTime());
        // Hidden lists receive the filter too, so all three work with the same choices.
        for (VerifyHomeFragment fragment : fragments) {
            fragment.applyFilter(filter);
        }
    }
}
