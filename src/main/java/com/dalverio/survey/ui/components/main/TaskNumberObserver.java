/*
 * Observer that keeps the offline task count per user in shared preferences and refreshes the work
 * task grid each time new counts arrive.
 */
package com.dalverio.survey.ui.components.main;

import androidx.lifecycle.Observer;

import util.SpUtils;

/**
 * Takes the task counts that PostTaskNumberTask emits ({pending, 0, offline}): stores the offline count under
 * "<user_code>_OfflineNumber", where TaskFunction.Offline reads its badge (the pending count is stored by the
 * task itself), and redraws the work grid so the badges show the new counts.
 */
public final class TaskNumberObserver implements Observer<Integer[]> {
    public final WorkTaskFragment fragment;

    public TaskNumberObserver(WorkTaskFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer[] numbers) {
        String userCode = SpUtils.getSp("userSP").getString("user_code");
        // The array needs at least three entries, and only index 2 is stored; with no user code
        // the key is just "_OfflineNumber".
        SpUtils.getDefault().saveInt((userCode == null ? "" : userCode) + "_OfflineNumber", numbers[2]);
        // Redraws every tile, so each badge reads its count again.
        fragment.getAdapter().notifyDataSetChanged();
    }
}
