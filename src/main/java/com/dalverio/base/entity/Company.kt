package com.dalverio.base.entity

import java.io.Serializable

/**
 * A branch of the insurance company as the company query returns it, kept per user: its code,
 * its name and the code of the branch above it.
 */
data class Company(
    var comCode: String? = null,
    var comCname: String? = null,
    var upperComCode: String? = null,
    var userCode: String? = null,
) : Serializable
