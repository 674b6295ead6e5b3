/*
 * Pairs a province code with its name.
 */
package com.dalverio.base.entity

data class BankProvince(
    var province_code: String,
    var province: String
) {
    /**
     * Not compared by equals.
     */
    var id: Long = 0;
}
