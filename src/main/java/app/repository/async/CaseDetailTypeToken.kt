/*
 * Subclasses Gson's TypeToken so TaskDetailResponse's full type is captured for deserialization.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.TaskDetailResponse
import com.google.gson.reflect.TypeToken as a_2

class CaseDetailTypeToken : a_2<TaskDetailResponse>()
