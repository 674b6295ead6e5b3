/*
 * Checked exception that only carries a message, which it passes straight to Exception.
 */
package app.error.checked;

/**
 * 非空消息异常
 *
 */
public final class NonNullMessageException extends Exception {
    public NonNullMessageException(String msg) {
        super(msg);
    }
}
