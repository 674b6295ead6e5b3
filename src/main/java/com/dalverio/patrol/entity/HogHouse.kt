package com.dalverio.patrol.entity

import com.dalverio.patrol.model.CheckFarmPigpen
import java.io.Serializable

/**
 * A hog house of a farm as the server lists it, cached per farm (table HogHouse, keyed by
 * pigpen_id alone).
 */
data class HogHouse(
    var pigpen_id: Int = 0,
    var pig_in: Int = 0,
    var exists_num: Int = 0,
    var pigpen_name: String = "",
    var live_pig_out: Int = 0,
    var die_pig_out: Int = 0,
    var farmId: Int = 0,
) : Serializable {
    /** A new pigpen entry of the check with this sn for this house. */
    fun toCheckFarmData(checkFarmSn: String, farmId: Int, farmName: String): CheckFarmPigpen =
        CheckFarmPigpen(
            farmId = farmId,
            farmName = farmName,
            checkFarmSn = checkFarmSn,
            pigpenId = pigpen_id.toString(),
            pigpenName = pigpen_name,
            existsNum = exists_num,
        )
}
