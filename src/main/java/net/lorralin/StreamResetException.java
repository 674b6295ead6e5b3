package net.lorralin;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final b_2 errorCode;

    public StreamResetException(b_2 errorCode) {
        // The message embeds the code's string form. The code itself is also kept for callers.
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
