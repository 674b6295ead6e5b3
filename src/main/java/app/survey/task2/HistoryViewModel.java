/*
 * Holds a registration number as input and exposes the history result, which switchMap requests
 * again through ApiRequestHandler.historyQuery whenever that input changes; registNo is a separate
 * plain field.
 */
package app.survey.task2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.HistoryResponse;

import app.runtime.ApiRequestHandler;
import kotlin.Result;

public final class HistoryViewModel extends ViewModel {
    public final MutableLiveData<String> registNoInput = new MutableLiveData<>();
    public final LiveData<Result<HistoryResponse>> history = Transformations.switchMap(this.registNoInput, ApiRequestHandler.historyQuery);
    public String registNo;
}
