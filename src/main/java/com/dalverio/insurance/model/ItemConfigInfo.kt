/*
 * Carries an item code, unit amount and rate as strings, plus one shared default instance.
 */
package com.dalverio.insurance.model

/**
 * 标的配置信息
 */

data class ItemConfigInfo(
    var itemCode: String = "",
    var unitAmount: String = "",    // 单位保额
    var rate: String = "",    // 费率
) {

    companion object {
        val empty = ItemConfigInfo()
    }

}
