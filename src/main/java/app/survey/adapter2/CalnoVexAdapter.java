/*
 * Lists ear tag tasks, one row per EarBuss, showing the task number after a fixed Chinese label;
 * row taps go to a ViewCallbackRouter.
 */
package app.survey.adapter2;

import android.widget.TextView;

import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.EarBuss;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.ui2.TextViewHelper;
import kotlin.jvm.internal.Intrinsics;

public final class CalnoVexAdapter extends BaseQuickAdapter {
    public CalnoVexAdapter() {
        super(R.layout.item_verify_ear_tag, null);
        setOnItemClickListener(new ViewCallbackRouter(this));
    }

    @Override
    public void convert(BaseViewHolder holder, Object obj) {
        EarBuss t = (EarBuss) obj;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(t, "item");
        // The row layout's root must be a TextView, since itemView is cast to one directly.
        TextViewHelper.setConcatText("耳标任务号：", t.getEarUpBussNo(), (TextView) holder.itemView);
    }
}
