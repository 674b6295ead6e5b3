/*
 * Runs a Callable on whichever thread executes it, then posts the result to the Handler's thread
 * for the Consumer. If call() throws, the exception is dropped and the callback still runs with
 * null, so a null result cannot be told apart from a failure.
 */
package app.font;

import android.os.Handler;

import java.util.concurrent.Callable;

public class CallbackRunnable<T> implements Runnable{

    public Callable<T> callable;
    public androidx.core.util.Consumer<T> callback;
    public Handler handler;

    public CallbackRunnable(Handler handler , Callable<T> callable , androidx.core.util.Consumer<T> callback) {
        this.callable = callable;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        T result = null;
        try {
            result = callable.call();
        } catch (Exception ignore) {
        }
        final androidx.core.util.Consumer<T> finalCallback = callback;
        final T finalResult = result;
        handler.post(new Runnable() {
            @Override
            public void run() {
                finalCallback.accept(finalResult);
            }
        });
    }
}
