package net.lorralin;

import java.util.List;

public interface StreamHandler {
    /**
     * Shared instance that accepts every stream and throws away its data.
     */
    public static final StreamHandler DEFAULT = new PassiveStreamHandler();

    boolean onData(int streamId, okio.BufferedSource source, int length, boolean inFinished);

    void onReset(int streamId, b_2 errorCode);

    boolean onRequestHeaders(int streamId, List<c_2> requestHeaders);

    boolean onResponseHeaders(int streamId, List<c_2> responseHeaders, boolean inFinished);
}
