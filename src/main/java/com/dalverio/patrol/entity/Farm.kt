/*
 * Holds one farm's location, coordinates, identity and status counts as a mutable value object
 * that is Java-serializable and gets generated equals, hashCode and copy from being a data class.
 */
package com.dalverio.patrol.entity

import java.io.Serializable

/**
 * Every Int field defaults to -99 and every String to empty, so a Farm can be built with no
 * arguments and filled in afterwards.
 */
data class Farm(
    var farmCity: String = "",
    var farmDetailAddress: String = "",
    var farmLat: String = "",
    var farmLon: String = "",
    var farmName: String = "",
    var farmProvience: String = "",
    var farmScale: String = "",
    var farmState: Int = -99,
    var farmTown: String = "",
    var farmerId: String = "",
    var id: Int = -99,
    var illegalCarIn: Int = -99,
    var illegalPersonIn: Int = -99,
    var overheadView: String = "",
    var picInfo: String = "",
    var pigOut: Int = -99,
    var powerFailure: Int = -99,
    var sendPhone: String = "",
    var userCode: String = "",
) : Serializable
