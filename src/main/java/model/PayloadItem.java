package model;

/**
 * One item of a delayed task's payload (app.queue.TaskPayload); the queue carries the items and reads
 * none of their members.
 */
public class PayloadItem {
}
