/*
 * Accepts every stream event and keeps nothing: headers are accepted, resets are ignored and
 * incoming data is dropped.
 */
package net.lorralin;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Header;

import java.util.List;

public final class PassiveStreamHandler implements StreamHandler {
    @Override
    public final void onReset(int streamId, ErrorCode errorCode) {
        v8.e_2.h(errorCode, "errorCode");
    }

    @Override
    public final boolean onData(int streamId, okio.BufferedSource source, int length, boolean inFinished) throws java.io.IOException {
        v8.e_2.h(source, "source");
        ((okio.Buffer) source).skip(length);
        return true;
    }

    @Override
    public final boolean onRequestHeaders(int streamId, List<Header> requestHeaders) {
        v8.e_2.h(requestHeaders, "requestHeaders");
        return true;
    }

    @Override
    public final boolean onResponseHeaders(int streamId, List<Header> responseHeaders, boolean inFinished) {
        v8.e_2.h(responseHeaders, "responseHeaders");
        return true;
    }
}
