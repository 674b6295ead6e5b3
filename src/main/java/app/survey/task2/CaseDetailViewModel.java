/*
 * Holds a case registration number as mutable input and exposes the case detail result, which
 * switchMap requests again through TaskActionHandler.caseDetailQuery each time that input changes.
 */
package app.survey.task2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.TaskDetailResponse;

import app.runtime.TaskActionHandler;
import kotlin.Result;

public final class CaseDetailViewModel extends ViewModel {
    public final MutableLiveData<String> registNoInput = new MutableLiveData<>();
    public final LiveData<Result<TaskDetailResponse>> taskDetail = Transformations.switchMap(this.registNoInput, TaskActionHandler.caseDetailQuery);
}
