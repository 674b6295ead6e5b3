/*
 * Installs a decimal-format input filter on an EditText.
 */
package app.util

import android.text.InputFilter
import android.widget.EditText

/** Lets the field hold only a decimal number with at most [integerDigits] digits before the point and [decimalDigits] after it. */
fun EditText.limitDecimal(integerDigits: Int, decimalDigits: Int) {
    val pattern = Regex("^\\d{0,$integerDigits}(\\.\\d{0,$decimalDigits})?$")
    // Replaces any earlier filters. Returning null keeps an edit and "" drops it. With (3, 2),
    // "12." and ".5" pass but "1234" does not.
    filters = arrayOf(InputFilter { source, start, end, dest, dstart, dend ->
        val next = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (pattern.matches(next)) null else ""
    })
}
