/*
 * List adapter that shows each TopographicSurveyRes as one text row holding its policy number,
 * using the single-text popup row layout.
 */
package com.dalverio.survey.ui.components.map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;

/**
 * The policies of the topographic survey list, one row per policy (its number); a tap opens the policy's
 * land list (CallbackDispatcher2 kind 21).
 */
public final class TopoPolicyAdapter extends BaseQuickAdapter<TopographicSurveyRes, BaseViewHolder> {
    public TopoPolicyAdapter() {
        // A null list starts the adapter empty; rows arrive later from the loaded pages.
        super(R.layout.popup_adapter_text, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, TopographicSurveyRes item) {
        holder.setText(R.id.tv_text, item.getPolicyNo());
    }
}
