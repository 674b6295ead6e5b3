/*
 * Unchecked, so it passes through methods without throws clauses; the server's code sits in a
 * public final field beside the message.
 */
package app.net;

/**
 * An error answer of the app's server: the request reached the server, which refused it with a
 * code and a message. CommonUtils counts it among the network errors.
 */
public class ApiException extends RuntimeException {
    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }
}
