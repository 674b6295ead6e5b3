/*
 * Builds a new BankApi service on every invoke call from the shared Networks client, the "base"
 * address that ApiManager returns at that moment, and JsonConverterFactory for bodies. The zero
 * passed to super is the arity of this zero-argument Function0.
 */
package app.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import network.json.JsonConverterFactory;

import retrofit2.Retrofit;

public final class GatewayApiProvider extends Lambda implements Function0 {
    public static final GatewayApiProvider INSTANCE = new GatewayApiProvider();

    public GatewayApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Retrofit.Builder client = new Retrofit.Builder().client(Networks.getClient());
        client.baseUrl(ApiManager.INSTANCE.getServerUrl("base"));
        JsonConverterFactory converterFactory = new JsonConverterFactory();
        client.addConverterFactory(converterFactory);
        return client.build().create(BankApi.class);
    }
}
