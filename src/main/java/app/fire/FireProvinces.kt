package app.fire

import com.dalverio.base.model.BaseArrayRes
import com.dalverio.fire.model.EnableProvince
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** FireApi.fetchProvinces as a suspend call: the provinces the fire data is enabled for. */
suspend fun fetchProvinces(): BaseArrayRes<EnableProvince> =
    suspendCoroutineUninterceptedOrReturn { FireApi.fetchProvinces(it) }
