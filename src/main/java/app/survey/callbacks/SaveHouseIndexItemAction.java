/*
 * A coroutine body that serialises a HouseIndexItem to JSON with the shared Gson instance. It
 * writes the JSON to the index-item file that SurveyFilePaths derives from the given path,
 * replacing any earlier content. create and invoke both build a fresh instance carrying the same
 * path and item. invoke runs the body at once and returns Unit.
 */
package app.survey.callbacks;

import kotlin.jvm.internal.Intrinsics;
import com.dalverio.base.utils.SurveyFilePaths;
import com.dalverio.survey.logic.model.response.HouseIndexItem;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import com.blankj.utilcode.util.FileIOUtils;
import network.json.GsonProvider;

import java.io.File;

@DebugMetadata(c = "com.dalverio.survey.ui.components.task.survey.Survey2ViewModel$saveIndexItem$1", f = "Survey2ViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveHouseIndexItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String path;
    public final HouseIndexItem item;

    public SaveHouseIndexItemAction(String path, HouseIndexItem item, Continuation<? super SaveHouseIndexItemAction> completion) {
        super(2, (Continuation) completion);
        this.path = path;
        this.item = item;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each coroutine start gets its own instance with the same path and item. The argument
        // passed in is not used.
        return (Continuation<Unit>) (Continuation) new SaveHouseIndexItemAction(path, item, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body runs synchronously inside invoke on a new instance, and Unit is returned
        // regardless of what invokeSuspend produced.
        SaveHouseIndexItemAction action = new SaveHouseIndexItemAction(path, item, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.blankj.utilcode.util.f_2.w(result);
        // The target file is derived from path. The item is not consulted when choosing where to
        // write.
        File file = SurveyFilePaths.getIndexItemFile(path);
        HouseIndexItem content = this.item;
        String json = GsonProvider.GSON.toJson(content);
        // Throws if Gson returned null, before any file is touched.
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(content)");
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
        // The write happens while holding the monitor of the absolutePath string object.
        synchronized (absolutePath) {
            // Passing false as the append flag overwrites the file, so each save leaves only the
            // latest item's JSON.
            FileIOUtils.writeFileFromString(file, json, false);
        }
        return Unit.INSTANCE;
    }
}
