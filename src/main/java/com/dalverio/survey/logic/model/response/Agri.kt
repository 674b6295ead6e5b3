/*
 * Wraps a response whose head and pubItems are untyped, plus a body list.
 */
package com.dalverio.survey.logic.model.response

import java.io.Serializable

data class Agri(
    var head: Any,
    var pubItems: Any,
    var body: List<Any>
):Serializable {
}
