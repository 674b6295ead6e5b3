/*
 * Routes LiveData changes for the ledger history detail screen by the kind fixed at construction.
 * Kind 0 replaces the camera adapter's rows with the incoming list, and every other kind ignores
 * the value and asks the activity to reload its image data.
 */
package app.ledger.coroutine;

import androidx.lifecycle.Observer;

import com.dalverio.survey.ui.components.ledger.LedgerHistoryDetailActivity;

import com.dalverio.survey.adapter.camera.CameraImageAdapter;

import java.util.List;

public final class LedgerHistoryDetailObserver implements Observer {
    // selects which LiveData of the activity this observer handles
    public final int kind;
    public final LedgerHistoryDetailActivity activity;

    public LedgerHistoryDetailObserver(LedgerHistoryDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    List list = (List) o;
                    CameraImageAdapter listAdapter = activity.getCameraAdapter();
                    // Gives the adapter a new mutable copy, so changes it makes to its rows do not
                    // touch the list held by the LiveData.
                    listAdapter.setNewInstance(kotlin.collections.CollectionsKt.toMutableList(list));
                    return;
                }
            default:
                {
                    activity.refreshImageData();
                    return;
                }
        }
    }
}
