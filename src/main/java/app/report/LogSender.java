/*
 * Queues log records for background upload and performs the upload. submitAsync wraps one entry in
 * a SendTask and hands it to the executor from ErrorLogger2. The task's run method picks a branch
 * by its type, builds a byte payload and calls upload. upload loads and applies the shared
 * configuration, then passes the bytes to StreamingFuture.send under a generated identifier. The
 * UPLOAD_STORED branch instead fills in a default strategy, cache key and storage, then calls
 * StreamingFuture.flush. Record uploads hold the LogSender.class monitor, the same one the static
 * synchronized submitAsync takes, so they never overlap each other or a submission.
 */
package app.report;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Random;
import java.util.Vector;

/**
 * 封装上传数据
 */
public class LogSender {

	/**
	 * 提交上传异步任务
	 * 
	 * @param entry
	 *            日志数据条目
	 * @param context
	 *            上下文对象
	 */
	public synchronized static void submitAsync(LogEntry entry, Context context) {
		// Only the task is created here; the upload happens when the executor runs it, and this
		// method returns without waiting.
		ErrorLogger2.getExecutor().submit(new SendTask(
				context, SendTask.SEND_RECORD, entry));
	}

	/** 发送任务 */
	public final static class SendTask implements Runnable {
		/** 发送单条记录 */
		public static final int SEND_RECORD = 1;
		/** 合并发送多条记录 */
		public static final int SEND_RECORDS = 2;
		/** 配置上传策略后上传缓存数据 */
		public static final int UPLOAD_STORED = 3;
		/**
		 * 操作类型
		 */
		public int type;
		/**
		 * 上下文对象
		 */
		public Context context;
		/**
		 * 聚合日志数据
		 */
		public LogEntry item;
		/**
		 * 多条日志数据
		 */
		public List<LogEntry> items;

		/**
		 * Used with SEND_RECORDS: only items is set and item stays null.
		 */
		public SendTask(Context context, int type, List<LogEntry> items) {
			this.context = context;
			this.type = type;
			this.items = items;
		}

		/**
		 * Used with SEND_RECORD: only item is set.
		 */
		public SendTask(Context context, int type, LogEntry recordItem) {
			this.context = context;
			this.type = type;
			this.item = recordItem;
		}

		/**
		 * Used with UPLOAD_STORED, which reads nothing but the context.
		 */
		public SendTask(Context context, int type) {
			this.context = context;
			this.type = type;
		}

		@Override
		public final void run() {
			// act records which branch was reached ("as", "apb" or "usd") so the outer catch can
			// tag a failure with it.
			String act = "as";
			try {
				switch (this.type) {
				case SEND_RECORD:
					// Cheap exit without taking the lock; the check is repeated inside the lock
					// before the fields are used.
					if ((this.context == null) || (this.item == null)) {
						return;
					}
					synchronized (LogSender.class) {
						if ((this.context != null) && (this.item != null)) {
							LogSender.upload(this.context, this.item.getBytes());
						}
					}
					break;
				case SEND_RECORDS:
					act = "apb";
					synchronized (LogSender.class) {
						if ((this.items != null) && (this.context != null)) {
							// Starts empty and is replaced only after every write succeeds, so a
							// failure part way uploads an empty payload rather than a partial one.
							byte[] data = new byte[0];
							ByteArrayOutputStream stream = null;
							try {
								stream = new ByteArrayOutputStream();
								// Entries are concatenated in list order and nulls are skipped, so
								// entries of 10 and 20 bytes with a null between them give a
								// 30-byte payload.
								for (LogEntry entry : this.items) {
									if (entry != null) {
										stream.write(entry.getBytes());
									}
								}
								data = stream.toByteArray();
							} catch (Throwable e) {
								ErrorLogger2.report(e, "stm", "aStB");
							} finally {
								if (stream != null) {
									try {
										stream.close();
									} catch (Throwable e) {
										e.printStackTrace();
									}
								}
							}
							LogSender.upload(this.context, data);
						}
					}
					break;
				case UPLOAD_STORED:
					act = "usd";
					if (this.context == null) {
						return;
					}
					LogConfig config = ConfigLoader.load(null);
					Vector<LogItem> pending = LogQueue.pendingItems;
					ConfigLoader.apply(this.context, config, "e", 1000, 307200, "2");
					// Defaults only fill gaps: a strategy, cache key or storage already on the
					// loaded config is kept.
					if (config.uploadStrategy == null) {
						config.uploadStrategy = new ChainedStrategy(new NetworkStrategy(this.context,
								new ChainedStrategy(new TimeStrategy(new DefaultStrategy()), 1)), 0);
					}
					// Unlike the fields around it, interval is overwritten on every run, and the
					// default storage below is built with this value.
					config.interval = 3600000;
					if (TextUtils.isEmpty(config.cacheKey)) {
						config.cacheKey = "cKey";
					}
					if (config.storage == null) {
						config.storage = new TimedCache(this.context, config.interval, config.cacheKey,
								new CacheWriter(config.processor,
										new FileStore(this.context, false, 20480, 20480, "staticUpdate", 0)));
					}
					StreamingFuture.flush(config);
					break;
				default:
					break;
				}

			} catch (Throwable e) {
				ErrorLogger2.report(e, "stm", act);
			}
		}
	}

	/**
	 * 处理上传相关操作
	 * 
	 * @param context
	 *            上下文对象
	 * @param data
	 *            日志数据
	 */
	public static void upload(Context context, byte[] data) {
		// Both record branches of SendTask.run call this while holding the LogSender.class
		// monitor; the method takes no lock of its own.
		LogConfig config = ConfigLoader.load(null);
		Vector<LogItem> pending = LogQueue.pendingItems;
		ConfigLoader.apply(context, config, "e", 1000, 307200, "2");
		if (config.paramsBuilder == null) {
			config.paramsBuilder = new BufferWrapper(0);
		}
		// A random 0–99 followed by nanoTime: 42 and 123456789 give "42123456789", so the length
		// varies.
		String identifer = Integer.toString(new Random().nextInt(100))
				+ Long.toString(System.nanoTime());
		try {
			// A send failure is reported with tag "wts" and not rethrown, so the calling task
			// finishes normally.
			StreamingFuture.send(identifer, data, config);
		} catch (Throwable e) {
			ErrorLogger2.report(e, "stm", "wts");
		}

	}

}
