/*
 * Holds one pen's patrol inspection record; the mismatch flag follows its explanation text, and
 * isInput checks the required fields.
 */
package com.dalverio.patrol.model

import java.io.Serializable

/**
 *  巡查栋舍栏位
 * */
data class CheckFarmPigpen(
    var farmId: Int = -1,       //猪场id
    var farmName: String = "",  //猪场名称
    var checkFarmSn: String = "", //巡查任务号
    var pigpenId: String = "",  //栋舍id
    var pigpenName: String = "",    //栋舍名称
    var pigNum: String = "",   //存栏数量
    var pigWeight: String = "",    //平均体重
    var pigType: String = "",   //猪群类型
    var pigHealth: String = "",    //健康状态
    var existsNum: Int = 0  //是否存在数量不符栏位
) : Serializable {
    /***
     * 栋舍的图片
     */
    var pigpenImgs: MutableList<PatrolImage>? = null
    var pigpenStatus: Int = 0  //存栏数量不符(栋舍图片)  1 是、0否
    var pigpenStatusMsg: String = "" //存栏数量不符说明，非空时 pigpenStatus 置为 1，否则为 0
        set(value) {
            field = value
            // Any non-empty text, even only spaces, gives 1; clearing the text gives 0.
            pigpenStatus = if (value.isEmpty()) 0 else 1
        }

    fun isInput(): Boolean {
        // pigWeight is not required; with the default empty strings this returns false.
        if (pigNum.isNotEmpty() && pigHealth.isNotEmpty() && pigType.isNotEmpty()
        ) {
            return true
        }
        return false
    }
}
