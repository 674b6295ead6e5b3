/*
 * Bank branch record with location and bank codes.
 */
package com.dalverio.base.entity

data class Bank(
    var province_code: String,
    var province: String,
    var city_code: String,
    var city: String,
    var bankcode: String,
    var bankname: String,
    var bank_branch: String,
    var area_bankcode: String
) {
    /**
     * Outside the constructor, so equals and copy ignore it.
     */
    var id: Long = 0;
}
