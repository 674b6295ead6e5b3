/*
 * When invoked, shows the activity's dialog, then on the IO dispatcher calls postShare with the
 * userCode of each given contact, in list order, and routes the emitted result to a
 * ViewCallbackRouter bound to the activity.
 */
package com.dalverio.survey.ui.components.imageshare

import app.survey.adapter2.ViewCallbackRouter
import com.dalverio.survey.logic.model.bean.AddressBook
import androidx.lifecycle.liveData
import imageshare.ImageShareViewModel
import imageshare.postShare
import kotlinx.coroutines.Dispatchers

class SendCloudContactsAction(
    private val activity: ImageShareCloudActivity,
    private val repository: ImageShareViewModel,
    private val contacts: List<AddressBook>
) : () -> Unit {
    override fun invoke() {
        activity.showDialog()
        liveData(Dispatchers.IO) { postShare(repository, contacts.map { it.userCode }) }.observe(activity, ViewCallbackRouter(activity))
    }
}
