/*
 * Handles the string a WebView script evaluation hands back for the AddDs screen by unwrapping a
 * JSON string literal into a JsonObject and branching on its "result" array. An empty array is
 * success: pid and record are added, an aiData object is attached when the ds type check against
 * "3201" holds and lossEnabled is true, the object goes to resultData.k and the callback receives
 * the re-serialised JSON. A non-empty array shows its first entry as an error toast and the
 * callback receives null. Any exception in the try block logs its message and opens a retry dialog
 * backed by AddDsLoader, and the catch path does not invoke the callback.
 */
package app.survey.callbacks;

import android.util.Log;
import android.webkit.ValueCallback;

import com.dalverio.base.utils.CommonUtils;
import com.dalverio.base.utils.PopupUtilsKt;
import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.logic.model.response.CollectItem;
import com.dalverio.survey.ui.components.task.survey.AddDsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import network.json.GsonProvider;

/**
 * 接收 JS 计算结果：有错误信息时提示并回调 null，否则补充 pid、record 与 AI 数据后回调 JSON；
 * 解析异常时弹出重试对话框。
 */
public final class AddDsJsResultCallback implements ValueCallback {

    /**
     * Receives the outcome: JSON text on success, null when the script reported an error.
     */
    public final kotlin.jvm.functions.Function1 callBack;
    public final AddDsActivity activity;

    public AddDsJsResultCallback(kotlin.jvm.functions.Function1 callBack, AddDsActivity activity) {
        this.callBack = callBack;
        this.activity = activity;
    }

    @Override
    public final void onReceiveValue(Object result) {
        String s = (String) result;
        try {
            com.google.gson.Gson gson = GsonProvider.GSON;
            // JS 返回值是一个 JSON 字符串字面量，需要先解出字符串再解析为对象
            Object decoded = gson.fromJson(s, String.class);
            // Primitives.wrap(String.class) is String.class itself, so the cast only retypes the
            // decoded text before the second parse; for example the returned literal
            // "{\"result\":[]}" first becomes {"result":[]} and then an object with an empty
            // result array.
            JsonObject $callBack = gson.fromJson((String) com.google.gson.internal.Primitives.wrap(String.class).cast(decoded), JsonObject.class);
            // A missing "result" key gives null here and the size call throws, so that case
            // reaches the retry dialog instead of the error toast.
            JsonArray errorArr = $callBack.getAsJsonArray("result");
            if (errorArr.size() == 0) {
                $callBack.addProperty("pid", activity.getViewModel().getPid());
                // record is the fixed string "1" on every successful result, whatever the ds type.
                $callBack.addProperty("record", "1");
                boolean checkItemName = false;
                // For every other ds type, or with lossEnabled false, the object keeps only pid
                // and record before it goes to resultData.
                if (v8.e_2.d(activity.getViewModel().getDsType(), "3201")
                    && activity.getViewModel().lossEnabled) {
                    List<CollectItem> imgs = activity.getViewModel().getCollectResponse().getItems();
                    boolean any = false;
                    // Stops at the first item that passes both v8.e_2.d checks (item code against
                    // "lossQuantity", unit against "公斤"), and that decides hasShowKg below: "2" if
                    // one is found, "1" otherwise.
                    Iterator<CollectItem> it = imgs.iterator();
                    while (it.hasNext()) {
                        CollectItem item = it.next();
                        if (v8.e_2.d(item.getItemCode(), "lossQuantity")
                            && v8.e_2.d(item.getUnit(), "公斤")) {
                            any = true;
                            break;
                        }
                    }
                    checkItemName = any;
                    Map<String, String> params = activity.getViewModel().aiParams.d();
                    // A null or empty aiParams map sends aiData to the getAiResult branch instead
                    // of the per-key values.
                    boolean empty = params == null || params.isEmpty();
                    if (empty) {
                        // With neither params nor an AI result, every aiData field is an empty
                        // string and only hasShowKg carries information.
                        if (activity.getViewModel().getAiResult() == null) {
                            JsonObject next = new JsonObject();
                            next.addProperty("aiLossquatity", "");
                            next.addProperty("weight", "");
                            next.addProperty("aipigLong", "");
                            next.addProperty("aiImg", "");
                            next.addProperty("hasShowKg", checkItemName ? "2" : "1");
                            $callBack.add("aiData", next);
                        } else {
                            // Copies the aiData member of getAiJson() as it is, so hasShowKg there
                            // is not recomputed from the collect items.
                            $callBack.add("aiData", activity.getViewModel().getAiJson().get("aiData"));
                        }
                    } else {
                        Map<String, String> m1 = activity.getViewModel().aiParams.d();
                        // Each key is read through its own aiParams.d() call and each lookup
                        // allows for a null map before CommonUtils.orDefaultEmpty is applied.
                        String weight = CommonUtils.orDefaultEmpty(
                            m1 == null ? null : m1.get("weight"), null, 1);
                        Map<String, String> m2 = activity.getViewModel().aiParams.d();
                        String aiPigLong = CommonUtils.orDefaultEmpty(
                            m2 == null ? null : m2.get("aipigLong"), null, 1);
                        Map<String, String> m3 = activity.getViewModel().aiParams.d();
                        String aiImg = CommonUtils.orDefaultEmpty(
                            m3 == null ? null : m3.get("aiImg"), null, 1);
                        Map<String, String> m4 = activity.getViewModel().aiParams.d();
                        String aiLossQuatity = CommonUtils.orDefaultEmpty(
                            m4 == null ? null : m4.get("aiLossquatity"), null, 1);
                        JsonObject next = new JsonObject();
                        next.addProperty("aiLossquatity", aiLossQuatity);
                        next.addProperty("weight", weight);
                        next.addProperty("aipigLong", aiPigLong);
                        next.addProperty("aiImg", aiImg);
                        next.addProperty("hasShowKg", checkItemName ? "2" : "1");
                        $callBack.add("aiData", next);
                    }
                }
                // resultData.k receives the enriched object before the callback runs, so both see
                // the same pid, record and aiData.
                activity.getViewModel().resultData.k($callBack);
                Log.d("dev-js方法调用结果", s);
                // A new Gson is used here instead of GsonProvider.GSON, so options set on the
                // shared instance do not shape this output.
                callBack.invoke(new com.google.gson.Gson().toJson($callBack));
            } else {
                // Only the first error entry is shown; later entries are ignored.
                ToastHelper.Companion.showError(errorArr.get(0).getAsString());
                callBack.invoke(null);
            }
        } catch (Exception exception) {
            String msg = exception.getMessage();
            if (msg != null) {
                CommonUtils.logInfo(msg, "ds");
            }
            // The retry dialog's action is a new AddDsLoader for this activity; the remaining
            // arguments are passed to showConfirmDialog as they stand.
            PopupUtilsKt.showConfirmDialog(activity, null,
                "计算文件可能出现破损，点击下方重试按钮后，再点击计算！", "重试", null,
                true, false, true, true, null, null,
                new AddDsLoader(activity), 809);
        }
    }
}
