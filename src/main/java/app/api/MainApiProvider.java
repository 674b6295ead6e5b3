/*
 * Each invoke call builds a new Retrofit instance on the shared Networks client. It reads the
 * "base" address from ApiManager at call time, decodes bodies with JsonConverterFactory, and
 * returns the resulting MainApiService.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.json.JsonConverterFactory;

import retrofit2.Retrofit;

public final class MainApiProvider extends Lambda implements Function0 {
    public static final MainApiProvider INSTANCE = new MainApiProvider();

    public MainApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder client = new Retrofit.Builder().client(Networks.getClient());
        client.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        client.addConverterFactory(converterFactory);
        return client.build().create(MainApiService.class);
    }
}
