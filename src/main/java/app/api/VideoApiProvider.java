/*
 * Builds a new VideoApiService on every invoke, using the shared Networks client and
 * JsonConverterFactory. It reads the "video" address from ApiManager, so these endpoints resolve
 * against whatever address that key maps to.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.json.JsonConverterFactory;

import retrofit2.Retrofit;

public final class VideoApiProvider extends Lambda implements Function0 {
    public static final VideoApiProvider INSTANCE = new VideoApiProvider();

    public VideoApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder client = new Retrofit.Builder().client(Networks.getClient());
        client.baseUrl(ApiManager.INSTANCE.getServerUrl("video"));
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        client.addConverterFactory(converterFactory);
        return client.build().create(VideoApiService.class);
    }
}
