/*
 * Subclasses Gson's TypeToken so HistoryResponse's full type is captured for deserialization.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.HistoryResponse
import com.google.gson.reflect.TypeToken as a_2

class HistoryTypeToken : a_2<HistoryResponse>()
