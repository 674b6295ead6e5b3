/*
 * Wraps the list of province code items in a single data holder.
 */
package com.dalverio.fire.model

data class EnableProvince(val dictItems: List<ProvinceCode>)
