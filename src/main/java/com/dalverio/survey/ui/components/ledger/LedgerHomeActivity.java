/*
 * Hosts two ledger lists of one insurance type in one container, with two tab labels to switch
 * between them and a button that starts a new ledger. Both LedgerHomeFragment instances stay
 * added, and a tab tap shows one and hides the other, so each keeps its list and scroll position.
 * The fragment reloads itself when it is shown again. A recreated activity finds the two fragments
 * again by their tags "open" and "merged".
 */
package com.dalverio.survey.ui.components.ledger;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.dalverio.base.view.ToolbarLayout;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.request.LedgerCreateRequest;

import common.LedgerLaunch;

/**
 * The ledgers of one insurance type ("insureType": "1" breeding, "2" plant, "3" the planting
 * insurance's grow ledger), as two lists: the open ledgers (mergeStatus "0") and those merged into
 * a case ("1"). The button adds a new ledger of the type.
 */
public class LedgerHomeActivity extends AppCompatActivity {
    private String insureType;

    private LedgerHomeFragment openFragment;

    private LedgerHomeFragment mergedFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_home);
        // A launch without the extra falls back to "1", so the title, both lists and openCreate
        // all use the breeding type.
        insureType = getIntent().getStringExtra("insureType");
        if (insureType == null) {
            insureType = "1";
        }
        ToolbarLayout toolbar = findViewById(R.id.toolbarLayout);
        // Any type other than "3" or "2" gets the breeding title; for example, "5" is titled as
        // breeding.
        toolbar.setTitle(getString("3".equals(insureType) ? R.string.ledger_type_grow
                : "2".equals(insureType) ? R.string.ledger_type_plant : R.string.ledger_type_breed));
        // Only a fresh start adds the fragments. After recreation the fragment manager has already
        // restored them, and adding them again would stack duplicates in the container. The merged
        // list is added hidden so that the open tab shows first.
        if (savedInstanceState == null) {
            openFragment = LedgerHomeFragment.newInstance(insureType, "0");
            mergedFragment = LedgerHomeFragment.newInstance(insureType, "1");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.ledgerContainer, openFragment, "open")
                    .add(R.id.ledgerContainer, mergedFragment, "merged")
                    .hide(mergedFragment)
                    .commitNow();
        } else {
            openFragment = (LedgerHomeFragment) getSupportFragmentManager().findFragmentByTag("open");
            mergedFragment = (LedgerHomeFragment) getSupportFragmentManager().findFragmentByTag("merged");
        }
        // The listeners read the fields only when tapped, and both branches above have set them by
        // then.
        findViewById(R.id.tvTabOpen).setOnClickListener(v -> showTab(openFragment, mergedFragment));
        findViewById(R.id.tvTabMerged).setOnClickListener(v -> showTab(mergedFragment, openFragment));
        findViewById(R.id.btnNewLedger).setOnClickListener(v -> openCreate());
    }

    /**
     * commitNow runs the show and hide at once, so the fragments' onHiddenChanged fires before the
     * labels change colour. The shown tab's label turns black and the other turns gray.
     */
    private void showTab(Fragment shown, Fragment hidden) {
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
        ((TextView) findViewById(R.id.tvTabOpen)).setTextColor(ContextCompat.getColor(this,
                shown == openFragment ? R.color.blackText : R.color.grayText));
        ((TextView) findViewById(R.id.tvTabMerged)).setTextColor(ContextCompat.getColor(this,
                shown == mergedFragment ? R.color.blackText : R.color.grayText));
    }

    /** A new ledger: the grow-ledger form for type "3", else the ledger form with no account yet. */
    private void openCreate() {
        if ("3".equals(insureType)) {
            LedgerCreateRequest request = new LedgerCreateRequest();
            request.setInsureType(insureType);
            LedgerLaunch.openLedgerCreate(this, request, true);
        } else {
            LedgerLaunch.openLedgerCreate(this, insureType, "", "", "", "");
        }
    }
}
