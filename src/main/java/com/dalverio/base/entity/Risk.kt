/*
 * Holder for a risk entry's group code, name and code, with no defaults.
 */
package com.dalverio.base.entity

data class Risk(var groupCode: String, var riskCname: String, var riskCode: String)
