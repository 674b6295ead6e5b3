/*
 * Builds four Retrofit instances once, in the static initializer when the class is first loaded,
 * and hands out API interface implementations from them through create. The normal and video
 * instances use the shared Networks client directly. The long-timeout and AI instances copy that
 * client through newBuilder and change only its timeouts. All but the video instance point at the
 * "base" server URL, and each gets its own JsonConverterFactory.
 */
package app.api2;

import app.api.ApiManager;
import app.api.Networks;

import network.json.JsonConverterFactory;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

public final class ApiClient {

    /**
     * The constructor does nothing and all state is static, so INSTANCE only gives callers an
     * object to call create on.
     */
    public final static ApiClient INSTANCE = new ApiClient();

    public static final Retrofit normalClient;

    public static final Retrofit videoClient;

    public static final Retrofit aiClient;

    public static final Retrofit longTimeoutClient;

    /**
     * The logger of the request log line; LoggingInterceptor reads it.
     */
    public static final HttpLoggingInterceptor.Logger logger = HttpLoggingInterceptor.Logger.DEFAULT;

    /**
     * Same result as create(klass, ServiceType.NORMAL).
     */
    public final <T> T create(Class<T> klass) {
        return normalClient.create(klass);
    }

    /**
     * A null type throws NullPointerException at the switch, because switching on an enum reads
     * its ordinal. The default branch is unreachable with the four current constants, but it sends
     * any constant added later to the normal instance.
     */
    public final <T> T create(Class<T> klass, ServiceType type) {
        Retrofit client;
        switch(type) {
            case VIDEO:
                client = videoClient;
                break;
            case AI:
                client = aiClient;
                break;
            case LONG_TIMEOUT:
                client = longTimeoutClient;
                break;
            case NORMAL:
            default:
                client = normalClient;
                break;
        }
        return client.create(klass);
    }

    static {
        // This runs at class load, so ApiManager must already return server URLs by then. An
        // exception here fails class initialization, and every later use of ApiClient fails with
        // it.
        Retrofit.Builder normalService = new Retrofit.Builder();
        normalService.client(Networks.getClient());
        normalService.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory apiJsonFactory = new JsonConverterFactory();
        normalService.addConverterFactory(apiJsonFactory);
        normalClient = normalService.build();

        Retrofit.Builder longTimeoutService = new Retrofit.Builder();
        // newBuilder starts from all of the shared client's settings and interceptors, so only the
        // three timeouts set below differ from the normal instance.
        OkHttpClient.Builder longTimeoutOkHttpClientBuilder = Networks.getClient().newBuilder();
        longTimeoutOkHttpClientBuilder.connectTimeout(5, TimeUnit.SECONDS);
        longTimeoutOkHttpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        longTimeoutOkHttpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        longTimeoutService.client(longTimeoutOkHttpClientBuilder.build());
        longTimeoutService.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory longTimeoutJsonFactory = new JsonConverterFactory();
        longTimeoutService.addConverterFactory(longTimeoutJsonFactory);
        longTimeoutClient = longTimeoutService.build();

        Retrofit.Builder aiService = new Retrofit.Builder();
        OkHttpClient.Builder aiOkHttpClientBuilder = Networks.getClient().newBuilder();
        aiOkHttpClientBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        aiOkHttpClientBuilder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        aiOkHttpClientBuilder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        aiService.client(aiOkHttpClientBuilder.build());
        aiService.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory aiJsonFactory = new JsonConverterFactory();
        aiService.addConverterFactory(aiJsonFactory);
        aiClient = aiService.build();

        Retrofit.Builder videoService = new Retrofit.Builder();
        videoService.client(Networks.getClient());
        videoService.baseUrl(ApiManager.INSTANCE.getServerUrl("video"));
        JsonConverterFactory videoJsonFactory = new JsonConverterFactory();
        videoService.addConverterFactory(videoJsonFactory);
        videoClient = videoService.build();
    }

    public enum ServiceType {
        // 普通client
        NORMAL,
        // 视频请求client
        VIDEO,
        // 长超时client
        LONG_TIMEOUT,
        // AI服务
        AI,
        ;

        private ServiceType() {
        }
    }
}
