/*
 * Subclasses Gson's TypeToken so CollectResponse's full type is captured for deserialization.
 */
package app.repository.async

import com.dalverio.survey.logic.model.response.CollectResponse
import com.google.gson.reflect.TypeToken as a_2

class CollectResponseTypeToken : a_2<CollectResponse>()
