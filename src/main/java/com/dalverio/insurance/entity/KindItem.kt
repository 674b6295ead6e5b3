/*
 * Holds one kind-and-item pairing for a risk code and version.
 */
package com.dalverio.insurance.entity

import com.dalverio.base.model.KeyValue

data class KindItem(var riskCode: String = "",
                    var version: String = "",
                    var kindCode: String = "",
                    var kindName: String = "",
                    var itemCode: String = "",
                    var itemName: String = "") {
    fun toKV(): KeyValue {
        // Keyed by itemCode, labelled kindName-itemName such as "A-B", and carries this object as
        // its payload.
        return KeyValue(itemCode, "$kindName-$itemName",this)
    }

}
