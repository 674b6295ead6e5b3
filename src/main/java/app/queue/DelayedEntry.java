/*
 * Wraps a task so a DelayQueue releases it once its absolute trigger time passes. Entries are
 * ordered by trigger time, and ties are broken by creation order taken from a shared counter.
 */
package app.queue;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public class DelayedEntry implements Delayed {
    public static final AtomicLong sequenceCounter = new AtomicLong(0);
    public final long delayMs;
    public final long sequence;
    public final long triggerTime;
    public final TaskPayload task;
    public DelayedEntry(long serialVersionUID, long delay, TaskPayload task) {
        this.delayMs = serialVersionUID;
        // The trigger time is the current wall-clock time plus delay, since converting
        // milliseconds to milliseconds leaves delay unchanged: delay 500 at time 1000 gives 1500.
        // delayMs instead holds the first argument.
        this.triggerTime = System.currentTimeMillis() + TimeUnit.MILLISECONDS.convert(delay, TimeUnit.MILLISECONDS);
        this.task = task;
        this.sequence = DelayedEntry.sequenceCounter.getAndIncrement();
    }

    public long getDelay(TimeUnit unit) {
        return unit.convert(this.triggerTime - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public int compareTo(Delayed obj) {
        // Starts at 1, so a later trigger time (positive delta) means this entry sorts after the
        // other. With equal times, the entry with the lower sequence, created first, sorts ahead.
        int i = 1;
        if ((Delayed) obj != this) {
            if (obj instanceof DelayedEntry) {
                DelayedEntry entry = (DelayedEntry) obj;
                long delta = this.triggerTime - entry.triggerTime;
                if (delta < 0L) {
                    i = -1;
                } else if (delta <= 0L) {
                    if (this.sequence < entry.sequence) {
                        i = -1;
                    } else
                        i = 1;
                }
            } else {
                // Other Delayed types are compared by their remaining delay in milliseconds, and
                // equal delays give 0.
                long delta2 = this.getDelay(TimeUnit.MILLISECONDS) - ((Delayed) obj).getDelay(TimeUnit.MILLISECONDS);

                if (delta2 == 0) {
                    i = 0;
                } else {
                    if (delta2 < 0)
                        i = -1;
                }
            }
        } else {
            i = 0;
        }
        return i;
    }
}
