/*
 * Reads the case's damage rows file, found by the view model's registration number, and publishes
 * the JSON objects it holds. It is a two-argument suspending lambda whose only state is its four
 * captured values. create and invoke each build a new copy with the same captures, so every run
 * reads the file again. The published list is built from the file contents alone.
 */
package app.survey.callbacks;

import com.dalverio.base.model.KeyValue;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.logic.model.response.TaskDetailResponse;
import com.blankj.utilcode.util.FileIOUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reloads the loss assessment (定损) rows saved for the task and posts them to the view model's
 * resultLiveData, which refreshes the row list and the sum. It carries the task detail, the chosen
 * damage reason and the household's items that were current when submitKeyValue started it.
 */
public final class SubmitKeyValueBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SurveyCacheViewModel viewModel;
    public final TaskDetailResponse taskDetail;
    public final KeyValue keyValue;
    public final List<? extends Object> dataList;

    public SubmitKeyValueBlock(SurveyCacheViewModel viewModel, TaskDetailResponse taskDetail, KeyValue keyValue, List<? extends Object> dataList, Continuation<? super SubmitKeyValueBlock> completion) {
        // The arity 2 passed to super matches the two parameters of Function2.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.taskDetail = taskDetail;
        this.keyValue = keyValue;
        this.dataList = dataList;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Copies the captures into a new instance bound to the given completion; the incoming
        // value is ignored.
        return (Continuation<Unit>) (Continuation) new SubmitKeyValueBlock(viewModel, taskDetail, keyValue, dataList, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the read immediately on a new instance and always reports Unit; it never suspends.
        SubmitKeyValueBlock block = new SubmitKeyValueBlock(viewModel, taskDetail, keyValue, dataList, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        block.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        File file = SurveyFilePaths.getDsFile(viewModel.getRegisNo());
        List<JsonObject> rows = new ArrayList<>();
        String json;
        // Only the read is done under the lock; parsing happens after the lock is released.
        synchronized (file.getAbsolutePath()) {
            // A file that does not exist, or a null read, is handled below in the same way as an
            // empty file.
            json = file.exists() ? FileIOUtils.readFile2String(file) : null;
        }
        // A missing, empty or unreadable file gives an empty list, so the list shows no rows.
        if (json != null && !json.isEmpty()) {
            try {
                JsonElement element = JsonParser.parseString(json);
                // A top-level value that is not an array leaves the list empty.
                if (element.isJsonArray()) {
                    // Elements that are not objects, such as nulls or numbers, are skipped. For
                    // example, [{"a":1}, 5, null] gives one row.
                    for (JsonElement row : element.getAsJsonArray()) {
                        if (row.isJsonObject()) {
                            rows.add(row.getAsJsonObject());
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A parse error, which Gson raises as a RuntimeException, leaves the published
                // list empty.
                rows.clear();
            }
        }
        viewModel.resultLiveData.l(rows);
        return Unit.INSTANCE;
    }
}
