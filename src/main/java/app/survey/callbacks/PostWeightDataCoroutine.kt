/*
 * For risk code 3201 only, uploads AI pigs before submitting the weight input; otherwise does
 * nothing.
 */
package app.survey.callbacks

import com.google.gson.JsonObject

suspend fun postWeightData(viewModel: AddDsViewModel, input: JsonObject) {
    if (viewModel.riskCode == "3201") {
        viewModel.uploadAiPigs()
        viewModel.submitWeight(input)
    }
}
