package patrol.api

import com.dalverio.base.model.BasePageRes
import com.dalverio.base.model.BaseRes
import com.dalverio.base.model.FarmerModel
import com.dalverio.patrol.model.PatrolImage
import com.dalverio.base.entity.Image
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** PatrolApi.uploadPigpenImage as a suspend call. */
suspend fun uploadPigpenImage(image: Image): BaseRes<PatrolImage> =
    suspendCoroutineUninterceptedOrReturn { PatrolApi.uploadPigpenImage(image, it) }

/** PatrolApi.fetchFarmers as a suspend call. */
suspend fun fetchFarmers(farmId: Int, farmerFlag: Boolean): BasePageRes<FarmerModel> =
    suspendCoroutineUninterceptedOrReturn { PatrolApi.fetchFarmers(farmId, farmerFlag, it) }
