package app.survey.callbacks;

import android.widget.ImageView;

import kotlinx.coroutines.Dispatchers;
import com.dalverio.survey.ui.components.task.survey.Survey1Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import v8.Intrinsics;

import java.util.Objects;

public final class Survey1ClearImageHandler extends Lambda implements Function1 {
    public final Survey1Fragment fragment;

    public Survey1ClearImageHandler(Survey1Fragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.h((ImageView) obj, "it");
        // The picked address book is cleared first, and then a DeleteSurvey2SignCoroutine is launched on
        // the activity model.
        this.fragment.getSurveyModel().addressBook.setValue(null);
        SurveyViewModel activityModel = this.fragment.getActivityModel();
        // A null activity model throws here, after addressBook has already been cleared.
        Objects.requireNonNull(activityModel);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(activityModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSurvey2SignCoroutine(activityModel, null));
        return Unit.INSTANCE;
    }
}
