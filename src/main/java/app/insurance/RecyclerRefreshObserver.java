package app.insurance;

import androidx.lifecycle.Observer;

import app.insurance.form.InsuranceListAdapter;
import kotlin.Unit;

/**
 * Refreshes the insurance list whenever the observed value changes.
 */
public final class RecyclerRefreshObserver implements Observer<Unit> {
    // Selects the branch to run; both branches refresh the adapter.
    public final int kind;
    public final InsuranceListAdapter adapter;

    @Override
    public final void onChanged(Unit value) {
        // Both cases do the same full refresh, so every kind value behaves identically;
        // notifyDataSetChanged rebinds all visible rows.
        switch (kind) {
            case 0:
                {
                    adapter.notifyDataSetChanged();
                    return;
                }
            default:
                {
                    adapter.notifyDataSetChanged();
                    return;
                }
        }
    }

    public RecyclerRefreshObserver(InsuranceListAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }
}
