/*
 * Unchecked exception that carries a message and overrides getCause to always return null, so it
 * never reports a cause.
 */
package app.error.runtime;

/**
 * 无关联异常，getCause 始终返回 null
 */
public class UncausedException extends RuntimeException {
    public UncausedException(String message) {
        super(message);
    }

    @Override
    public Throwable getCause() {
        return null;
    }
}
