/*
 * Receives the picked images and passes at most one to Issue2CreateActivity.insertImage; an empty
 * list does nothing, and any images after the first are ignored.
 */
package com.dalverio.survey.ui.components.issue

import android.net.Uri

/** Takes the picture picked for the ticket and inserts the first one into the editor. */
class PickImageCallback(private val activity: Issue2CreateActivity) : (List<Uri>) -> Unit {
    override fun invoke(uris: List<Uri>) {
        uris.firstOrNull()?.let { activity.insertImage(it) }
    }
}
