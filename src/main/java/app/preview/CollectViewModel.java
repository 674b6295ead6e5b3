package app.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.CollectResponse;
import com.google.gson.JsonObject;

import app.db.RequestAction;

public final class CollectViewModel extends ViewModel {
    public JsonObject collectBody;
    public final androidx.lifecycle.x_2<String> keywordLive = new androidx.lifecycle.x_2<>();
    /**
     * collectResult is derived from keywordLive through RequestAction.LOCAL_COLLECT, so new keywords
     * are set on keywordLive.
     */
    public LiveData<kotlin.Result<CollectResponse>> collectResult = androidx.lifecycle.Transformations.switchMap(keywordLive, RequestAction.LOCAL_COLLECT);
}
