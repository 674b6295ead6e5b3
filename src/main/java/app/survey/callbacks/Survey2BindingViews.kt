/*
 * Gives the shared ChooseDialogBinding named accessors for the household step's views by casting
 * its generic slots. Each cast throws a ClassCastException if the binding holds views of other
 * types.
 */
package app.survey.callbacks

import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.binding.ChooseDialogBinding

/*
 * The views of survey2_fragment by their ids, read from the slots that ChooseDialogBinding's
 * (root, first, second, fourth, third) constructor of viewType 14 stores them in.
 */

val ChooseDialogBinding.survey2Ll: LinearLayout
    get() = first as LinearLayout

val ChooseDialogBinding.survey2SearchBtn: AppCompatButton
    get() = second as AppCompatButton

val ChooseDialogBinding.survey2SearchEt: EditText
    get() = fourth as EditText

val ChooseDialogBinding.survey2SearchOcr: AppCompatImageView
    get() = third as AppCompatImageView
