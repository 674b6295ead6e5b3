/*
 * Holds an array of payload items and a timestamp; the string and byte arrays given to the
 * constructor are not stored.
 */
package app.queue;

import model.PayloadItem;

public class TaskPayload {
    public PayloadItem items[];
    public long timestamp;

    public TaskPayload(String[] image, PayloadItem target[], byte[] image2, long timestamp) {
        this.items = target;
        this.timestamp = timestamp;
    }
}
