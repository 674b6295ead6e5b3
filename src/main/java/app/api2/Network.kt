/*
 * Holds one shared proxy for the image-share endpoints, created when Network is first used.
 */
package app.api2

import api.PicShareApi

/**
 * Services of the image share space, on the normal client.
 */
object Network {
    @JvmField
    val imageShareService: PicShareApi = ApiClient.INSTANCE.create(PicShareApi::class.java)
}
