/*
 * Thread factory whose threads all use the prefix as their whole name, with no counter, and apply
 * one fixed Android priority when they start.
 */
package app.font;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {

    public String namePrefix;
    public int priority;


    public PriorityThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }


    @Override
    public Thread newThread(Runnable r) {
        return new PriorityThread(r , namePrefix , priority);
    }


    public static class PriorityThread extends Thread {
        public final int priority;

        public PriorityThread(Runnable target , String name , int priority) {
            super(target , name);
            this.priority = priority;
        }

        @Override
        public void run() {
            // Process.setThreadPriority changes the calling thread, so it runs here inside the new
            // thread rather than on the thread that created it.
            Process.setThreadPriority(priority);
            super.run();
        }
    }

}
