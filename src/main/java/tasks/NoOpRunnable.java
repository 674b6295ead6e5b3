/*
 * Stateless, so one shared instance serves every submission.
 */
package tasks;

/**
 * A task that does nothing; submitted to start an executor's worker thread ahead of real work.
 */
public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE = new NoOpRunnable();

    @Override
    public void run() {
    }
}
