/*
 * Handles the survey activity's previous button by moving the ViewPager back one page. It stops at
 * the first page and returns Unit.INSTANCE in all cases.
 */
package app.survey.callbacks;

import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import app.binding.ActivitySurveyBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.dalverio.survey.ui.components.task.survey.SurveyActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PrevStepClickHandler extends Lambda implements Function1 {
    public final SurveyActivity activity;

    public PrevStepClickHandler(SurveyActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object o) {
        Button it = (Button) o;
        // Throws for a null argument even though only the activity's state is used after this.
        Intrinsics.checkNotNullParameter(it, "it");
        ActivitySurveyBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        int curPage = ((ViewPager) binding.viewPager).getCurrentItem();
        // On page 0 nothing happens, so the index never goes below zero. From page 2 the pager
        // moves to page 1.
        if (curPage != 0) {
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ((ViewPager) binding.viewPager).setCurrentItem(curPage - 1);
        }

        return Unit.INSTANCE;
    }

}
