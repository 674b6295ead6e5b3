/*
 * OkHttp interceptor that rebuilds every request with no-cache control and token, userCode and
 * checkTime headers, taking the first two from the "userSP" preferences. It logs the request and
 * then, for successful responses with a body, the buffered response text through AppLogger under
 * one random tag. It then parses that text as BaseRes to decide whether to start the login flow. A
 * request whose filter_login_failure header is "no_start_again_login" gets its response back
 * before that logging and parsing. Failures are logged and rethrown, and most are mapped to
 * IOExceptions with user-facing messages.
 */
package app.api;

import kotlin.text.StringsKt;

import app.api2.ApiClient;
import app.login.LoginStarter;
import util.SpUtils;
import app.util.CommonUtils;
import app.util.DateUtils;

import com.dalverio.base.model.BaseRes;
import com.dalverio.base.utils.AppLogger;
import com.dalverio.base.utils.LoginExpiryHandler;
import com.dalverio.base.utils.StringUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import network.json.GsonProvider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

/**
 * 添加token、日志拦截器、错误统一处理
 */
public final class LoggingInterceptor implements Interceptor {
    public static final LoggingInterceptor NONE = null;
    public static final LoggingInterceptor INSTANCE = new LoggingInterceptor();
    /**
     * Applied to every rebuilt request: no-store keeps OkHttp's cache from storing responses, and
     * no-cache forbids answering from the cache without revalidation.
     */
    public static final okhttp3.CacheControl noCacheControl = new okhttp3.CacheControl.Builder().noCache().noStore().build();
    /**
     * Masks the value of a "base64" JSON field in the logged request. [^,]* stops at the first
     * comma and the lookahead needs a quote there, so {"base64":"AAA","n":1} is logged as
     * {"base64":"--image--","n":1}.
     */
    public static final kotlin.text.Regex base64Pattern = new kotlin.text.Regex("(?<=\"base64\":\")[^,]*(?=\")");
    /**
     * Does the same masking for a "file" field, but only in the logged response text; the parsed
     * text keeps the real value.
     */
    public static final kotlin.text.Regex filePattern = new kotlin.text.Regex("(?<=\"file\":\")[^,]*(?=\")");
    /**
     * A failure message that contains a run of four or more ASCII letters, such as "Expected",
     * goes to the wrapped-message branch in the catch below.
     */
    public static final kotlin.text.Regex letterPattern = new kotlin.text.Regex("[a-zA-Z]{4,}");


    @Override
    public Response intercept(Interceptor.Chain chain){
        try {
            Request originalRequest = ((okhttp3.internal.http.RealInterceptorChain) chain).request();
            String url = originalRequest.url().toString();
            // 生成唯一标记
            String errorMsg = "";
            // Written at the start of both log lines of one call, so the request entry and the
            // response entry can be paired.
            String uuid = UUID.randomUUID().toString();
            // Grows across the call. It is logged once after the request part and again with the
            // response or failure appended, so the second line repeats the request part.
            StringBuffer logMsg = new StringBuffer();
            try {
                String storedToken = SpUtils.getInstance("userSP").getString("user_token");
                // Missing values become empty strings, so both headers are always sent, with an
                // empty value when nothing is stored.
                String token = storedToken == null ? "" : storedToken;
                String storedUserCode = SpUtils.getInstance("userSP").getString("user_code");
                String userCode = storedUserCode == null ? "" : storedUserCode;
                Request.Builder builder = new Request.Builder(originalRequest).cacheControl(noCacheControl);
                //设置token、userCode、checkTime
                builder.addHeader("token", token);
                builder.addHeader("userCode", userCode);
                builder.addHeader("checkTime", String.valueOf(System.currentTimeMillis()));
                // 构建新的请求
                Request request = builder.build();
                RequestBody reqBody = request.body();
                okhttp3.logging.HttpLoggingInterceptor.Logger logger = ApiClient.logger;
                MediaType contentType;
                String mediaType;
                String requestBodyString;
                // Multipart form bodies are never read, so uploaded file bytes are neither copied
                // into memory nor logged. The contains check is case-sensitive.
                if(reqBody!=null && (contentType = reqBody.contentType()) != null && (mediaType = contentType.toString()) != null
                        && StringsKt.contains(mediaType, MultipartBody.FORM.toString(), false)){
                    requestBodyString = "文件上传不计入日志";
                }else{
                    // Writing into a separate buffer leaves reqBody intact for the real send; a
                    // null body is logged as an empty string.
                    okio.Buffer buffer = new okio.Buffer();
                    if(reqBody!=null){
                        reqBody.writeTo(buffer);
                    }
                    requestBodyString = buffer.readString(StandardCharsets.UTF_8);
                    okhttp3.logging.Utf8Kt.isProbablyUtf8(buffer);
                }
                requestBodyString = base64Pattern.replace(requestBodyString, "--image--");

                logMsg.append("标签:");
                logMsg.append(uuid);
                logMsg.append(",");
                logMsg.append("请求地址:");
                logMsg.append(url);
                logMsg.append(",");
                logMsg.append("请求参数:");
                logMsg.append(requestBodyString);
                AppLogger.instance.logMessage(logMsg.toString(), 0);
                // Sends the rebuilt request rather than originalRequest, so the added headers and
                // cache control reach the server.
                Response response = ((okhttp3.internal.http.RealInterceptorChain) chain).proceed(request);
                String shouldLogin = request.header("filter_login_failure");
                // PrpApi calls pass this header; with this exact value the response is returned
                // without its body being logged or its code checked.
                if(shouldLogin!=null&&shouldLogin.equals("no_start_again_login")){
                    return response;
                }
                // Error statuses and bodiless responses are returned unchanged, with no response
                // log line and no code check.
                if (!response.isSuccessful()) {
                    return response;
                }
                ResponseBody responseBody = response.body();
                if (responseBody == null) {
                    return response;
                }
                okio.BufferedSource source = responseBody.source();
                // Buffers the whole body. Reading a clone leaves the source's buffer untouched, so
                // the caller downstream still receives the full body.
                source.request(Long.MAX_VALUE);
                okio.Buffer buffer = source.getBuffer();
                String responseMsg = buffer.clone().readUtf8();
                logMsg.append(",");
                logMsg.append("返回数据:");
                logMsg.append(filePattern.replace(responseMsg, "----fileBase64----"));
                AppLogger.instance.logMessage(logMsg.toString(), 1);
                Type type = new BaseResTypeToken().getType();
                // Parses the unmasked text. A body that is not JSON makes Gson throw, and that
                // exception goes through the catch below like a transport failure.
                BaseRes<?> baseRes = (BaseRes<?>) GsonProvider.GSON.fromJson(responseMsg, type);
                if(v8.e_2.d(StringUtils.orDefaultEmpty(baseRes==null?null:baseRes.getCode() , null, 1) , "-3")){
                    // The 500 ms gap since LoginExpiryHandler.lastCheckTime, together with the
                    // loginDialogShowing flag, keeps concurrent responses from starting the flow
                    // twice. For example, responses at t and t+200 ms start it once. lastCheckTime
                    // moves only when the flow starts.
                    long localTime = System.currentTimeMillis();
                    if(localTime - LoginExpiryHandler.lastCheckTime >= 500 && !LoginExpiryHandler.loginDialogShowing) {
                        // The flow starts only when v8.e_2.d returns false for the top activity's
                        // class name paired with the login activity name.
                        if (!v8.e_2.d(com.blankj.utilcode.util.ActivityUtils.getTopActivity().getClass().getName() ,
                                "com.dalverio.survey.ui.components.login.LoginActivity")) {
                            LoginExpiryHandler.loginDialogShowing = true;
                            UtilsTransActivity.start(LoginStarter.INSTANCE , LoginExpiryHandler.instance);
                            LoginExpiryHandler.lastCheckTime =  localTime;
                        }
                    }
                }
                return response;
            } catch (Exception e) {
                // Appended to the same message, so the failure line also carries the tag, URL and
                // body that were logged before it.
                logMsg.append(",")
                        .append("失败原因:")
                        .append(StringUtils.orDefaultEmpty( e.getMessage(), null, 1));
                AppLogger.instance.logMessage(logMsg.toString(), 1);
                // Connection-level errors become a network-check message and SSL handshake
                // failures become a system-time message; the original exception is not attached.
                if(CommonUtils.isNetworkError(e) ){
                    throw new ConnectException("无法连接到服务器，请检查网络");
                }else if(e instanceof SSLHandshakeException){
                    throw new IOException("无法连接到服务器，请检查手机系统时间是否正常，请设置系统时间为自动模式。");
                }
                // A null message is taken as the empty string, which has no letter run and so
                // falls through to the later branches.
                String errMsg = (errorMsg = e.getMessage() == null ? errorMsg : e.getMessage());
                if(letterPattern.containsMatchIn(errMsg)){
                    // Messages without such a run are rethrown as they are, except the exact
                    // service-unavailable text, which becomes an app-backend message.
                    throw new IOException(DateUtils.prefixMessage("接口服务出错，请联系运维。错误信息：", errorMsg));
                }else if(v8.e_2.d(errorMsg,"系统异常，服务暂不可用，请稍后重试")){
                    throw new IOException("APP后台服务出错，请联系运维");
                }else{
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the checked IOExceptions built above, leaves through
            // sneakyThrow because this override declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing and the original throwable propagates as itself.
        // The RuntimeException return type lets callers write throw sneakyThrow(...) so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
