package image

import util.SpUtils

/**
 * The full address of a stored image name: the user's image base url (saved at login as
 * "user_base_image_url") followed by the name. The inverse of stripping that prefix from a url.
 */
fun String.toAbsoluteImageUrl(): String =
    SpUtils.getInstance("userSP").getString("user_base_image_url", "") + this
