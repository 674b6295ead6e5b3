/*
 * Defines callbacks for per-stream data, headers and resets. DEFAULT is a shared
 * PassiveStreamHandler that accepts everything and discards data.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;

import java.util.List;

public interface StreamHandler {
    public static final StreamHandler DEFAULT = new PassiveStreamHandler();

    boolean onData(int streamId, okio.BufferedSource source, int length, boolean inFinished) throws java.io.IOException;

    void onReset(int streamId, ErrorCode errorCode);

    boolean onRequestHeaders(int streamId, List<Header> requestHeaders);

    boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished);
}
