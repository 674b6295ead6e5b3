package phone

import com.blankj.utilcode.util.PhoneUtils

/** Phone calls from the lists' call buttons. */
object CallHelper {
    /** Opens the dialer with [phoneNumber] filled in; the user places the call. */
    @JvmStatic
    fun dial(phoneNumber: String) = PhoneUtils.dial(phoneNumber)
}
