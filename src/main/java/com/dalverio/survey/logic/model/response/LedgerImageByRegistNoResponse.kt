package com.dalverio.survey.logic.model.response

import com.dalverio.survey.logic.model.bean.LedgerImage

// 定义一个数据类 LedgerImageByRegistNoResponse，用于台账根据登记号查询图片的响应数据
data class LedgerImageByRegistNoResponse (
    // 图片的基础路径
    val basePath: String,
    // 包含多个图片信息的数据列表
    val dataList: List<LedgerImage>
)
