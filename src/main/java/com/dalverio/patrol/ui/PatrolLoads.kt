@file:JvmName("PatrolLoads")

package com.dalverio.patrol.ui

import androidx.lifecycle.LiveData
import app.api.fire
import app.patrol.HogHouseViewModel
import app.patrol.PatrolDetailsViewModel
import app.patrol.PigpenDetailsLoader
import app.patrol.getPatrolDetail
import app.patrol.getPatrolSyncData
import app.patrol.getPigpen
import com.dalverio.patrol.entity.HogHouse
import com.dalverio.patrol.model.CheckFarmData
import kotlinx.coroutines.Dispatchers

// The patrol screens' loads, each run in the background and delivered as a Result.

/** The farm's pig pens (the stored ones when offline). */
fun pigpens(viewModel: PatrolDetailsViewModel): LiveData<Result<List<HogHouse>?>> =
    fire(Dispatchers.IO) { getPigpen(viewModel) }

/** The stored patrol the screen was opened for. */
fun patrolDetail(viewModel: PatrolDetailsViewModel): LiveData<Result<CheckFarmData?>> =
    fire(Dispatchers.IO) { getPatrolDetail(viewModel) }

/** The farm's last patrol, to take over into the new one. */
fun lastPatrol(viewModel: PatrolDetailsViewModel): LiveData<Result<CheckFarmData>> =
    fire(Dispatchers.IO) { getPatrolSyncData(viewModel) }

/** One pen of a stored patrol, with its uploaded photos. */
fun pigpenDetails(viewModel: HogHouseViewModel): LiveData<Result<Any?>> =
    fire(Dispatchers.IO) { PigpenDetailsLoader(viewModel).load() }
