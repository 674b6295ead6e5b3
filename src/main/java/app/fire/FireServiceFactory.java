/*
 * Builds the Retrofit FireService for FireApi from a client derived from the shared network client
 * with 30-second timeouts, the base server URL and a JSON converter.
 */
package app.fire;

import network.json.JsonConverterFactory;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import app.api.ApiManager;
import app.api.Networks;

import retrofit2.Retrofit;

public final class FireServiceFactory extends tc.j_2 implements sc.a_2 {
    public static final FireServiceFactory INSTANCE = new FireServiceFactory();

    public FireServiceFactory() {
        super(0);
    }

    @Override
    public Object b() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // newBuilder starts from the shared client's settings, so its interceptors and connection
        // pool carry over and only the three timeouts below differ, leaving the shared client
        // itself unchanged.
        OkHttpClient.Builder clientBuilder = Networks.getClient().newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(30L, unit);
        clientBuilder.readTimeout(30L, unit);
        clientBuilder.writeTimeout(30L, unit);
        retrofitBuilder.client(new OkHttpClient(clientBuilder));
        retrofitBuilder.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        retrofitBuilder.addConverterFactory(converterFactory);
        return (FireApi.FireService) retrofitBuilder.build().create(FireApi.FireService.class);
    }
}
