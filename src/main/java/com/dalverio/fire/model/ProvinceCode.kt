/*
 * Pairs an item value with an item name for one province entry.
 */
package com.dalverio.fire.model

data class ProvinceCode(val itemValue: String, val itemName: String) {
}
