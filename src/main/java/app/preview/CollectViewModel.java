package app.preview;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.dalverio.survey.logic.model.response.CollectResponse;
import com.google.gson.JsonObject;

import lambdas.LiveDataFunctions;

public final class CollectViewModel extends ViewModel {
    public JsonObject collectBody;
    public final androidx.lifecycle.x_2<String> keywordLive = new androidx.lifecycle.x_2<>();
    /**
     * collectResult is derived from keywordLive through LiveDataFunctions.COLLECT, so new keywords
     * are set on keywordLive.
     */
    public LiveData<kotlin.Result<CollectResponse>> collectResult = androidx.lifecycle.e0_2.a(keywordLive, LiveDataFunctions.COLLECT);
}
