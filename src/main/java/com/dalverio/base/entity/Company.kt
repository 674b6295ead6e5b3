package com.dalverio.base.entity

/**
 * A company (department) row; upperComCode is its parent, so a query by code finds it and its
 * children.
 */
data class Company(
    var comCode: String = "",
    var comCname: String = "",
    var upperComCode: String = "",
    var userCode: String = "",
)
