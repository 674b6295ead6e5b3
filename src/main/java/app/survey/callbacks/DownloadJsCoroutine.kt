/*
 * Fetches the script data for the view model's regisNo and stores it under that number: the data
 * as JSON, its base64 file in the decoder file, then writeHtmlPage on that same decoder path.
 */
package app.survey.callbacks

import app.api2.ApiService
import com.dalverio.base.utils.FileStoreUtils
import com.dalverio.base.utils.SurveyFilePaths
import com.dalverio.survey.logic.model.response.BaseObjResponse
import com.dalverio.survey.logic.model.response.JsResponse
import com.google.gson.JsonObject

suspend fun downloadJs(viewModel: AddDsViewModel): Result<Boolean> {
    var input = JsonObject()
    input.addProperty("businessNo", viewModel.regisNo)
    var response = ApiService.js(input)
    // Nothing here catches, so a failed call or a response of another type throws to the caller;
    // the result is only ever success(true).
    var jsResponse = (response as BaseObjResponse).data
    FileStoreUtils.writeJson(SurveyFilePaths.getJsFile(viewModel.regisNo), jsResponse)
    FileStoreUtils.writeBase64(
        SurveyFilePaths.getDecoderFile(viewModel.regisNo),
        (jsResponse as JsResponse).file
    )
    FileStoreUtils.writeHtmlPage(SurveyFilePaths.getDecoderFile(viewModel.regisNo))
    return Result.success(true)
}
