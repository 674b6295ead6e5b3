/*
 * Describes one patrol photo, keeping its paths before and after compression alongside its URL and
 * category code.
 */
package com.dalverio.patrol.model

data class PatrolImage(
    var checkFarmSn: String = "", //巡查任务号
    var pigpenId: Int = -99,    //栋舍id
    var imgType: Int = -99,     //分类（猪场为1，猪场空圈为2，猪场存栏数量不符为3，周边为4，其余猪场分析为5，巡场结束为6）
    var imgUrl: String = "",    //图片url
    var imgAllPath: String = "",//压缩之前图片路径
    var imgSemipath: String = ""    //压缩之后图片路径
)
