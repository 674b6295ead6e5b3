package input

import android.widget.EditText
import app.util.SurveyUtils

/**
 * Numeric input of at most [totalLength] characters; [decimalLength] digits may follow the point
 * (0 allows whole numbers only).
 */
fun EditText.configureInputField(totalLength: Int, decimalLength: Int) =
    SurveyUtils.configureInputField(this, totalLength, decimalLength)
