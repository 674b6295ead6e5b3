/*
 * Observer for the result of a ranking-bar request. It tests the value jc.g_2.value returns for a
 * kotlin Result failure. On success it updates the clicked view from the Ranking item given at
 * construction. On failure it takes the Throwable through jc.g_2.a and shows its message as a
 * toast.
 */
package app.viewmodel;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.bean.Ranking;

/**
 * Takes the result of a ranking-bar request: on success the clicked view shows the item's point
 * count and is marked selected; on failure the error message is shown.
 */
public final class RankingResultObserver implements Observer<Object> {
    private final View view;
    private final Ranking item;

    public RankingResultObserver(View view, Ranking item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onChanged(Object result) {
        Object value = jc.g_2.value(result);
        // Anything that is not a Result.Failure, null included, takes the success path.
        if (!(value instanceof kotlin.Result.Failure)) {
            // Only a TextView gets the point count written into it, but every view type is
            // marked selected.
            if (view instanceof TextView) {
                ((TextView) view).setText(String.valueOf(item.getPointNum()));
            }
            view.setSelected(true);
            return;
        }
        Throwable error = jc.g_2.a(value);
        // A missing Throwable or a null message shows an empty toast.
        String message = error == null || error.getMessage() == null ? "" : error.getMessage();
        ToastHelper.Companion.show(message);
    }
}
