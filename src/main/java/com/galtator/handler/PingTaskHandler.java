/*
 * On message 0, starts a new PingTask with the same context and config. It runs on the main looper
 * whatever thread built the handler.
 */
package com.galtator.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 收到消息0时，以同一配置执行下一次ping
 */
public class PingTaskHandler extends Handler
{
	private final PingTask task;
	
	public PingTaskHandler( PingTask task )
	{
		super( Looper.getMainLooper() );
		this.task = task;
	}
	
	@Override
	public void handleMessage( Message msg )
	{
		if( msg.what == 0 )
		{
			new PingTask( task.context, task.config ).execute( new String[0] );
		}
	}
}
