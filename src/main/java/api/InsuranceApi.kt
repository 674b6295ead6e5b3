/*
 * Declares the proposal endpoints as Retrofit calls and exposes one lazily created proxy through a
 * companion object. The companion's suspend helpers build the request body and await the response.
 * Callers can take the proxy and run a Call themselves, or use a helper, which suspends until the
 * body arrives. A non-2xx response then surfaces as Retrofit's HttpException.
 */
package api

import app.api2.ApiClient
import com.dalverio.base.model.BaseArrayRes
import com.dalverio.base.model.BaseRes
import com.dalverio.insurance.entity.KindItem
import com.dalverio.insurance.model.InsuranceImageReq
import com.dalverio.insurance.model.InsuranceRes
import com.dalverio.insurance.model.InsuredDetails
import com.dalverio.insurance.model.SignImageData
import com.dalverio.insurance.model.SummaryReq
import retrofit2.Call
import retrofit2.await
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Proposal (投保单) endpoints. Sent on the normal client, so they go to the "base" URL.
 */
interface InsuranceApi {

    /**
     * One page of proposals; the request carries the filters and pageNo.
     */
    @POST("prpall/queryProposalList")
    fun queryList(@Body body: Any): Call<BaseRes<InsuranceRes>>

    /**
     * One proposal in full, looked up by "proposalNo", or by "policyNo" for a policy to renew.
     */
    @POST("prpall/queryProposalDetail")
    fun queryDetails(@Body body: Any): Call<BaseRes<InsuredDetails>>

    /**
     * Kind items come back as an array response rather than a single object; the body is passed on
     * as given.
     */
    @POST("prpall/queryKindItem")
    fun queryKindItems(@Body body: Any): Call<BaseArrayRes<KindItem>>

    /**
     * The server works out the fees of the list and its kinds and sends the request back with them.
     */
    @POST("prpall/calculateSummary")
    fun postSummary(@Body req: SummaryReq): Call<BaseRes<SummaryReq>>

    /**
     * Saves the proposal; data is the proposal number the server gives it.
     */
    @POST("prpall/submitProposal")
    fun submitDetails(@Body details: InsuredDetails): Call<BaseRes<String>>

    /**
     * Applicant and agent signatures; handlerConfirm in the request tells them apart.
     */
    @POST("/prpall/appUpload")
    fun uploadSign(@Body req: InsuranceImageReq): Call<BaseRes<String>>

    /**
     * Same path and request as uploadSign; the manager's signature goes through it.
     */
    @POST("/prpall/appUpload")
    fun upload(@Body req: InsuranceImageReq): Call<BaseRes<String>>

    /**
     * Takes any body; the helpers below wrap a proposal number in a one-key map for it.
     */
    @POST("prpall/querySignImage")
    fun querySignImages(@Body body: Any): Call<BaseRes<SignImageData>>

    companion object {
        // by lazy uses Kotlin's synchronized mode by default, so even concurrent first calls share
        // one proxy.
        private val client: InsuranceApi by lazy { ApiClient.INSTANCE.create(InsuranceApi::class.java) }

        /*
         * Callers reach the one shared proxy under four names.
         */
        fun api(): InsuranceApi = client

        fun service(): InsuranceApi = client

        fun getService(): InsuranceApi = client

        fun instance(): InsuranceApi = client

        // fetchList and getInsurances send the same call with the request unchanged. For this
        // non-null type, await throws when the call fails or the body is null.
        suspend fun fetchList(request: Any): BaseRes<InsuranceRes> = client.queryList(request).await()

        suspend fun getInsurances(request: Any): BaseRes<InsuranceRes> = client.queryList(request).await()

        // The number goes out under the single key "proposalNo". A lookup by "policyNo" therefore
        // needs queryDetails with its own map.
        suspend fun getInsuranceDetails(proposalNo: String): BaseRes<InsuredDetails> =
            client.queryDetails(mapOf("proposalNo" to proposalNo)).await()

        // fetchSignImages and querySignImage send the same request, keyed by "proposalNo".
        suspend fun fetchSignImages(proposalNo: String): BaseRes<SignImageData> =
            client.querySignImages(mapOf("proposalNo" to proposalNo)).await()

        suspend fun querySignImage(proposalNo: String): BaseRes<SignImageData> =
            client.querySignImages(mapOf("proposalNo" to proposalNo)).await()
    }
}
