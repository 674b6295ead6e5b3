/*
 * Binds each NoticeBean to an item_notice_core row: the title goes into tv_notice_title and the
 * creation time into tv_notice_time, exactly as the bean holds it, with no formatting.
 */
package com.dalverio.survey.ui.components.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalverio.survey.R;
import com.dalverio.survey.logic.model.response.NoticeBean;

/**
 * Rows of the notice list: title and time of each notice; a click opens the notice by its noticeSn.
 */
public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {
    public NoticeAdapter() {
        super(R.layout.item_notice_core);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeBean item) {
        holder.setText(R.id.tv_notice_title, item.getNoticeTitle());
        holder.setText(R.id.tv_notice_time, item.getCreateTime());
    }
}
