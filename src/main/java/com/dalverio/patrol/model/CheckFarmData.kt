package com.dalverio.patrol.model

import java.io.Serializable

/**
 *  巡查记录：一次猪场巡查及其栋舍栏位
 * */
data class CheckFarmData(
    var farmId: Int = -1,           //猪场id
    var checkFarmSn: String = "",   //巡查任务号
    var checkSn: String = "",       //巡查人工号
    var checkName: String = "",     //巡查人
    var checkPhone: String = "",    //巡查人电话
    var checkTime: String = "",     //巡查时间，空时显示创建时间
    var createTime: String = "",    //创建时间
    var patrolTotalPig: Int = 0,    //巡查总头数
    var patrolTotalPigpen: Int = 0, //巡查栋舍数
    var status: Int = 0,            //巡检类型：0 常规巡检，1 故障巡检
    var fileUrl: String = "",       //巡查记录文件
    var farmPigpens: MutableList<CheckFarmPigpen> = mutableListOf(),
) : Serializable {
    /** Whether the pigpens were taken from the synced farm data. */
    var synced: Boolean = false
}
