package app.api;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class MapApiProvider extends Lambda implements Function0 {
    public static final MapApiProvider INSTANCE = new MapApiProvider();

    public MapApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // The "map" address of "url_setting", read once; no Networks client, so this service ignores
        // the shared client's settings; replies are parsed with Gson.
        Retrofit.Builder baseUrl = new Retrofit.Builder().baseUrl(ApiManager.INSTANCE.getServerUrl("map"));
        Gson gson = new Gson();
        GsonConverterFactory create = GsonConverterFactory.create(gson);
        baseUrl.addConverterFactory(create);
        return baseUrl.build().create(InputTipsApi.class);
    }
}
