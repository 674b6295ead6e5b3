/*
 * One-method callback, so Kotlin callers can pass a lambda.
 */
package text;

/** Takes the text a CallbackDispatcher holds (its apply hands the stored string on). */
public interface TextReceiver {
    void receive(String text);
}
