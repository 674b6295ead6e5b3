/*
 * Lets Java hand the noticeList call, together with its request, to Networks.fire as a suspend
 * function; invoke returns noticeList's Result unchanged.
 */
package com.dalverio.survey.ui.components.notice

import app.repository.async.noticeList
import com.dalverio.survey.logic.model.request.NewsListRequest

/** Java form of [noticeList] for `fire(...)`: `new NoticeListQuery(request, null)` runs it with the request. */
class NoticeListQuery(private val data: NewsListRequest, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = noticeList(data)
}
