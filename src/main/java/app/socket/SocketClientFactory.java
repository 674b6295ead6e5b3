/*
 * Builds the OkHttp client for the web socket. WebSocketClient passes INSTANCE to LazyKt.lazy, so
 * invoke runs on the first client.getValue() and its result is reused after that.
 */
package app.socket;

import com.dalverio.base.utils.DnsResolver;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

public final class SocketClientFactory extends Lambda<OkHttpClient> implements Function0<OkHttpClient> {

    public static final SocketClientFactory INSTANCE = new SocketClientFactory();

    public SocketClientFactory() {
        super(0);
    }

    @Override
    public OkHttpClient invoke() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        // OkHttp pings every 10 seconds and fails the socket if a pong does not come back before
        // the next ping.
        builder.pingInterval(10L, unit);
        builder.connectTimeout(5, unit);
        builder.writeTimeout(10, unit);
        builder.readTimeout(10, unit);
        builder.dns(new DnsResolver());
        return builder.build();
    }
}
