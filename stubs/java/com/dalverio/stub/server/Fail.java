package com.dalverio.stub.server;

/**
 * Part of the stand-in for the app's backend server (the real servers are not available).
 *
 * Thrown by a route or a helper to end the request with a failure envelope: the app reads any
 * code other than "200" as a failure and shows msg; "-3" means the login has expired.
 */
public final class Fail extends RuntimeException {
    public final String code;

    public Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public Fail(String msg) {
        this(Reply.FAIL, msg);
    }
}
