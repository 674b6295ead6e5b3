/*
 * Renders each guide-map entry as an item_imge_guide row whose tvImageGuideContent shows the
 * entry's remark; the class is open so a nested subclass can reuse it under another name.
 */
package com.dalverio.survey.ui.components.video

import app.adapter.BaseListAdapter
import com.dalverio.survey.R
import com.dalverio.survey.logic.model.response.SelectGuideMapResp
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class GuideAdapter(list: MutableList<SelectGuideMapResp>) :
    BaseListAdapter<SelectGuideMapResp>(R.layout.item_imge_guide, list) {
    override fun convert(holder: BaseViewHolder, item: SelectGuideMapResp) {
        holder.setText(R.id.tvImageGuideContent, item.remark)
    }
}
