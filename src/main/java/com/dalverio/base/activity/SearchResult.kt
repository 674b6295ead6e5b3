/*
 * Kept data holder; all fields default to empty strings except location, a single space.
 */
package com.dalverio.base.activity

import androidx.annotation.Keep

@Keep
data class SearchResult(
    var id: String = "",
    var name: String = "",
    var district: String = "",
    var adcode: String = "",
    var location: String = " ",
    var address: String = "",
    var typecode: String = "",
)
