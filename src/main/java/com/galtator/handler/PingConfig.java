/*
 * Holds one ping target's settings and its running counts. PingTaskHandler hands this same object
 * to every new PingTask it starts, so the counts carry over between probes.
 */
package com.galtator.handler;

/**
 * Ping配置及统计信息
 */
public class PingConfig
{
	/** 目标地址 */
	public String target = null;
	/** 数据包大小 */
	public String size = "64";
	/** 最大ping次数 */
	public int maxTimes = 4;
	/** 超时时间（秒） */
	public int timeout = 1;
	/** js回调 */
	public JSCallBack callback = null;
	
	public int sentTimes = 0;
	public int successTimes = 0;
	public int failTimes = 0;
	public String ttl = "";
	public double time = 0;
	public double sumTime = 0;
	public String avgTime = "";
	public double lossRate = 0;
}
