/*
 * Gets an offline zip package for a business number. If the zip file already exists on disk, it
 * returns success at once. Otherwise it asks the survey API for the package and, without waiting,
 * starts an IO coroutine on a shared scope. That coroutine Base64-decodes the response data into
 * the zip file and unzips it into a per-user folder under the house directory. The returned
 * success only means the request finished: the write and unzip may still be running, and their
 * failures are only logged.
 */
package app.repository.async

import android.util.Base64
import app.api2.ApiService
import retrofit2.await
import com.google.gson.internal.Primitives
import com.blankj.utilcode.util.FileIOUtils
import app.patrol.AppUtils
import app.runtime.JsonUtils
import app.runtime.PrefsUtils
import com.dalverio.base.utils.AppLogger
import com.dalverio.base.utils.CoroutineScopeHolder
import com.dalverio.base.utils.SurveyFilePaths as FileStorageUtils
import com.dalverio.base.utils.orDefaultEmpty
import com.dalverio.survey.logic.model.entity.User
import com.google.gson.JsonObject
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

suspend fun postHouseHoldData(businessNo: String, policyNo: String): Result<String> {
    val jsonObject = JsonObject();
    jsonObject.addProperty("businessNo", businessNo);
    jsonObject.addProperty("policyNo", policyNo);
    // Only the file's existence is checked, so a zip that an earlier background job is still
    // writing also counts as cached.
    if (FileStorageUtils.getHouseZipFile(businessNo).exists()) {
        return Result.success("缓存获取离线压缩包成功");
    }
    val response = ApiService.surveyApi.postHouseHoldData(jsonObject).await();
    val value = response.data;
    // 后台写入并解压离线压缩包
    CoroutineScopeHolder.getScope().launch(Dispatchers.IO) {
        val auxiliaryZipFile = FileStorageUtils.getHouseZipFile(businessNo);
        synchronized(auxiliaryZipFile.absolutePath) {
            // A failed write is logged and the partial file removed; the unzip step is then skipped.
            runCatching {
                // check throws when writeFileFromIS returns false, so a false result and a thrown
                // exception both reach onFailure.
                check(FileIOUtils.writeFileFromIS(
                    auxiliaryZipFile,
                    Base64.decode(value.orDefaultEmpty(), Base64.DEFAULT).inputStream(),
                    false,
                    null
                ));
            }.onFailure {
                AppLogger.instance.logThrowable(it, 10);
                auxiliaryZipFile.delete();
                return@launch;
            };
        };
        val auxiliaryZipFilePath = FileStorageUtils.getHouseZipFile(businessNo).absolutePath;
        val auxiliaryDir = FileStorageUtils.getHouseDir();
        val userInfo = PrefsUtils.getString("surveySp", 0, "userInfo", "");
        val user = Primitives.wrap(User::class.java).cast(JsonUtils.fromJson(userInfo ?: "", User::class.java));
        val userCode = user?.userCode;
        // The unzip target is the house directory plus the user code read from the saved
        // "userInfo" JSON, so each user's package goes into its own folder.
        val file = File(auxiliaryDir, "${userCode}");
        FileStorageUtils.ensureDir(file);
        val dirPath = file.absolutePath;
        synchronized(auxiliaryZipFilePath) {
            try {
                AppUtils.unzip(auxiliaryZipFilePath, "${dirPath}");
            } catch (e: Exception) {
                AppLogger.instance.logThrowable(e, 10);
            };
        };
    };
    return Result.success("在线获取离线压缩包成功");
}

/** Java form of [postHouseHoldData] for `fire(...)`: `new PostHouseHoldDataCoroutine(args, null)` runs it with the arguments. */
class PostHouseHoldDataCoroutine(private val businessNo: String, private val policyNo: String, completion: kotlin.coroutines.Continuation<*>?) : suspend () -> Result<Any?> {
    override suspend fun invoke(): Result<Any?> = postHouseHoldData(businessNo, policyNo)
}
