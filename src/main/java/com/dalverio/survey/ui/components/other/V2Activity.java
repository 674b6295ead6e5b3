package com.dalverio.survey.ui.components.other;

import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dalverio.base.utils.ToastHelper;
import com.dalverio.survey.R;

import app.api.BaseActivity;
import jc.ResultValues;

/**
 * Placeholder: shows the title of the screen; the screen itself comes with its job's issue (job 22).
 * Holds the three reactions its observer and radio-group listener call; what the screen does with a checked
 * option, a flag or a request result comes with that issue: until then they keep the value, and a failed
 * result shows its message.
 */
public class V2Activity extends BaseActivity {
    /** The id of the checked option, -1 when none. */
    public int checkedId = -1;

    /** The last flag its observer reported. */
    public boolean flag;

    public V2Activity() {
        super(-1);
    }

    public static void onCheckedChanged(V2Activity activity, RadioGroup group, int checkedId) {
        activity.checkedId = checkedId;
    }

    public static void onFlagChanged(V2Activity activity, Boolean flag) {
        activity.flag = flag != null && flag;
    }

    public static void onResultChanged(V2Activity activity, kotlin.Result<?> result) {
        Throwable error = ResultValues.exceptionOrNull(result);
        if (error != null) {
            String message = error.getMessage();
            ToastHelper.Companion.show(message == null ? "请求失败！" : message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_placeholder_core);
        ((TextView) findViewById(R.id.tv_placeholder_title)).setText(R.string.placeholder_title_v2_activity);
    }
}
