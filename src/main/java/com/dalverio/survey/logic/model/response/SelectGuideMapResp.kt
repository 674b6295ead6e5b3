package com.dalverio.survey.logic.model.response

/**
 * 查勘影像云部分返回数据model
 */
data class SelectGuideMapResp(
            var createdTime:String="", //日期
            var id:String="",  //影像id
            var imgUrl:String="",//影像url
            var remark:String="",//影像备注
)
