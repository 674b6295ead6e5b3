/*
 * Adds one log item to the shared LogQueue.pendingItems vector while holding the main Looper
 * object's monitor, then, if notify is set, asks AnrReporter to collect an ANR trace for the
 * owner's context.
 */
package app.report;

import android.os.Looper;

import java.util.Vector;

public final class PendingQueueTask implements Runnable {

	public final ErrorLogger2 owner;
	/**
	 * 日志聚合记录
	 */
	public final LogItem item;
	public final boolean notify;

	@Override
	public final void run() {
		try {
			synchronized (Looper.getMainLooper()) {
				LogItem pendingItem = this.item;
				Vector<LogItem> pending = LogQueue.pendingItems;
				try {
					synchronized (Looper.getMainLooper()) {
						// Null items are skipped, and contains compares with equals, so an item
						// equal to one already queued is not added again.
						if (pendingItem != null && !LogQueue.pendingItems.contains(pendingItem)) {
							LogQueue.pendingItems.add(pendingItem);
						}
					}
				} catch (Throwable e) {
					// 入队失败时忽略
				}
			}
			if (notify) {
				AnrReporter.collectAnrTrace(owner.context);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public PendingQueueTask(ErrorLogger2 owner, LogItem item, boolean notify) {
		this.owner = owner;
		this.item = item;
		this.notify = notify;
	}

}
