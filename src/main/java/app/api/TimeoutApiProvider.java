/*
 * Builds a PrpApi service whose HTTP client allows up to one minute each to connect, read and
 * write. Each invoke derives a new client from Networks.getClient(), sets the three limits, then
 * binds the "base" address and JsonConverterFactory.
 */
package app.api;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.json.JsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class TimeoutApiProvider extends Lambda implements Function0 {
    public static final TimeoutApiProvider INSTANCE = new TimeoutApiProvider();

    public TimeoutApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder client = new Retrofit.Builder();
        // newBuilder starts from the shared client's settings, so those settings carry over, while
        // the shared client itself keeps its own timeouts.
        OkHttpClient.Builder newBuilder = Networks.getClient().newBuilder();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // The unit is milliseconds, so each limit is 60000 ms, one minute.
        newBuilder.connectTimeout(60000L, timeUnit);
        newBuilder.readTimeout(60000L, timeUnit);
        newBuilder.writeTimeout(60000L, timeUnit);
        client.client(newBuilder.build());
        client.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        client.addConverterFactory(converterFactory);
        return client.build().create(PrpApi.class);
    }
}
