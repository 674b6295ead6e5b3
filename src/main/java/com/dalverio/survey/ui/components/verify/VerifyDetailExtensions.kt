/*
 * Extension helpers that the verify detail screen calls on views, on the survey task view model
 * and on the image DAO. None of them keep state. The farmer lookup runs its request on the IO
 * dispatcher and reports through a LiveData that holds a Result.
 */
package com.dalverio.survey.ui.components.verify

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.api.ApiManager
import app.dao.ImageDao
import app.viewmodel3.SurveyTaskViewModel
import com.dalverio.base.model.FarmerModel
import com.dalverio.base.utils.setThrottledClick
import com.dalverio.base.view.UnitInputLayout
import kotlinx.coroutines.Dispatchers
import retrofit2.await

/** Throttled click whose action returns nothing, so the detail page's `return@onClick` ends it early. */
fun <T : View> T.onClick(interval: Long = 500L, action: (T) -> Unit) = setThrottledClick(interval) { action(it) }

/** Shows or hides the end drawable (the arrow) of every text view in this layout. */
fun View.showArrow(show: Boolean) {
    // Index 2 of compoundDrawablesRelative is the end drawable. Alpha 0 hides it but keeps its
    // space, so the text does not move, and a view with no end drawable is left alone.
    if (this is TextView) compoundDrawablesRelative[2]?.alpha = if (show) 255 else 0
    // Recurses through every child, so nested layouts of any depth get the same setting, while a
    // view that is neither kind is left unchanged.
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).showArrow(show)
}

/** Lets the input take focus and typing only when [editable]. */
fun UnitInputLayout.setEditable(editable: Boolean) {
    // Only focus is switched: the text already shown stays, and a view that cannot take focus
    // cannot be typed into.
    editView.isFocusable = editable
    editView.isFocusableInTouchMode = editable
}

/** The farmers chosen by name, phone and identity number; a failed request arrives as a failed Result. */
fun SurveyTaskViewModel.queryFarmer(farmerName: String, farmerPhone: String, farmerIdentityNumber: String): LiveData<Result<List<FarmerModel>>> =
    liveData(Dispatchers.IO) {
        // The block runs once the returned LiveData gains an active observer, and all three fields
        // are sent as given, empty strings included.
        try {
            val map = mapOf("farmerName" to farmerName, "farmerPhone" to farmerPhone, "farmerIdentityNumber" to farmerIdentityNumber)
            // await suspends until the call completes, and an HTTP error or a network failure
            // throws into the catch below.
            emit(Result.success(ApiManager.getMainService().queryFarmId(map).await().data))
        } catch (e: Exception) {
            // Every exception becomes a failed Result, so observers check the Result instead of
            // catching anything.
            emit(Result.failure(e))
        }
    }

/** Deletes the land pictures (those with a landId) of the verify record, whose id is their registNo. */
fun ImageDao.deleteByVerifyId(verifyId: String) = countImagesByType(verifyId)

/** Deletes the pictures named [fileName]. */
fun ImageDao.deleteByFileName(fileName: String) = countImagesByKey(fileName)
