/*
 * Offers two buttons that open LedgerHomeActivity with the "insureType" extra set to "1" or "2".
 * openHome builds the intent, so the two paths differ only in that string. It is the same code
 * that LedgerCreateActivity reads from its own insureType extra.
 */
package com.dalverio.survey.ui.components.ledger;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalverio.survey.R;

/**
 * The multi-batch survey's entry: the ledgers of breeding insurance (insureType "1", counted in
 * heads) and of plant insurance (insureType "2", by weight and area), each opening its ledger list.
 */
public class LedgerEnterHomeActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ledger_enter_home);
        findViewById(R.id.btnBreedLedger).setOnClickListener(v -> openHome("1"));
        findViewById(R.id.btnPlantLedger).setOnClickListener(v -> openHome("2"));
    }

    /**
     * Each tap starts a new activity and expects no result back, so this screen stays beneath it
     * on the stack.
     */
    private void openHome(String insureType) {
        Intent intent = new Intent(this, LedgerHomeActivity.class);
        intent.putExtra("insureType", insureType);
        startActivity(intent);
    }
}
