/*
 * Reports download speed once a second as a message on the given handler: what 100, with text such
 * as "3 kb/s". Starting records a byte and time baseline and schedules the task. Each run measures
 * from the previous one, then reposts itself until stopTask removes it.
 */
package com.caldato.networkaddress2;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 每秒计算一次下载速度，以 what 为100的消息发给 handler
 */
public class NetWorkSpeedUtils {
	private final Context context;
	private final Handler handler;
	private long lastRxBytes;
	private long lastTime;

	private final Runnable task = new Runnable() {
		@Override
		public void run() {
			long rxBytes = rxBytes();
			long now = SystemClock.elapsedRealtime();
			// 3072 bytes over 1000 ms gives 3072 * 1000 / 1024 / 1000 = 3. Integer division
			// truncates, and the max with 1 keeps a zero interval from dividing by zero.
			long speed = (rxBytes - lastRxBytes) * 1000 / 1024 / Math.max(now - lastTime, 1);
			lastRxBytes = rxBytes;
			lastTime = now;
			Message msg = handler.obtainMessage(100, speed + " kb/s");
			handler.sendMessage(msg);
			handler.postDelayed(this, 1000);
		}
	};

	public NetWorkSpeedUtils(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void startShowNetSpeed() {
		lastRxBytes = rxBytes();
		lastTime = SystemClock.elapsedRealtime();
		handler.postDelayed(task, 1000);
	}

	public void stopTask() {
		handler.removeCallbacks(task);
	}

	// 设备不支持总流量统计时，改用本应用的流量
	private long rxBytes() {
		long total = TrafficStats.getTotalRxBytes();
		return total == TrafficStats.UNSUPPORTED ? Math.max(TrafficStats.getUidRxBytes(context.getApplicationInfo().uid), 0) : total;
	}
}
