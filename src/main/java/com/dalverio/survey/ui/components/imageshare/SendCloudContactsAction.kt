package com.dalverio.survey.ui.components.imageshare

import app.survey.adapter2.ViewCallbackRouter
import com.dalverio.survey.logic.model.bean.AddressBook
import imageshare.ImageShareViewModel

class SendCloudContactsAction(
    private val activity: ImageShareCloudActivity,
    private val repository: ImageShareViewModel,
    private val contacts: List<AddressBook>
) : () -> Unit {
    override fun invoke() {
        activity.showDialog()
        // Only each contact's userCode is posted, and the result is observed on the activity's
        // lifecycle through ViewCallbackRouter.
        repository.postShare(contacts.map { it.userCode }).observe(activity, ViewCallbackRouter(activity))
    }
}
