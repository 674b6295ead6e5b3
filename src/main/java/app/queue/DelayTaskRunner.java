package app.queue;

import java.util.concurrent.DelayQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Construction starts one worker thread that handles entries in trigger order as they fall due.
 */
public abstract class DelayTaskRunner {

    public ExecutorService executor;
    public DelayQueue<DelayedEntry> delayQueue;
    public long pendingDelayMs = 0;
    public final Runnable worker = new Runnable() {
        public void run() {
            while (true) {
                try {
                    DelayedEntry entry = delayQueue.take();
                    if (entry == null) continue;

                    TaskPayload task = entry.task;
                    if (task == null) continue;

                    handleTask(task);
                    pendingDelayMs -= entry.delayMs;

                } catch (InterruptedException e) {
                    // An interrupted take ends the worker for good; later entries are never handled.
                    e.printStackTrace();
                    break; // 发生致命错误退出线程
                } catch (Exception e) {
                    // An exception from handleTask is logged and the worker goes on to the next entry.
                    e.printStackTrace();
                }
            }
        }
    };

    public DelayTaskRunner() {
        executor = Executors.newSingleThreadExecutor();
        delayQueue = new DelayQueue<>();
        executor.execute(worker);
    }

    public abstract void handleTask(TaskPayload task);
}
