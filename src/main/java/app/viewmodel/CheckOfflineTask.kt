/*
 * Parses the stored "userInfo" JSON into a User and emits the offline record that matches that
 * user's code.
 */
package app.viewmodel

import androidx.lifecycle.LiveDataScope
import app.runtime.JsonUtils
import app.runtime.PrefsUtils
import com.dalverio.survey.AppDatabase
import com.dalverio.survey.logic.model.entity.Offline
import com.dalverio.survey.logic.model.entity.User
import com.google.gson.internal.Primitives

suspend fun LiveDataScope<Offline?>.checkOffline() {
    val user = Primitives.wrap(User::class.java).cast(
        JsonUtils.fromJson(
            PrefsUtils.getString("surveySp", 0, "userInfo", "") ?: "",
            User::class.java
        )
    )
    emit(
        AppDatabase.database.taskDao().findOfflineByTaskNo(user?.userCode.toString())
    )
}
