// Stand-in for androidx.viewbinding.ViewBindings.findChildViewById under the renamed Kotlin function
// common.findChildViewById, delegating to the real ViewBindings.
@file:JvmName("ViewLookups")

package common

import android.view.View
import androidx.viewbinding.ViewBindings

fun findChildViewById(rootView: View, id: Int): View? = ViewBindings.findChildViewById<View>(rootView, id)
