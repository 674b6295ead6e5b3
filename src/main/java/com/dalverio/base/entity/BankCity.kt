/*
 * Pairs a city with its province name.
 */
package com.dalverio.base.entity

data class BankCity(
    var province_name: String,
    var city: String,
) {
    /**
     * Not compared by equals.
     */
    var id: Long = 0;
}
