/*
 * Runs the system ping command for a JavaScript caller in two ways. ping() sends one probe on the
 * calling thread and reports once through the callback. pingTest() turns a JSON config into a
 * PingConfig and hands it to a PingTask, which runs the probes in the background. A single shared
 * instance comes from getInstance, and the context it holds is passed to every PingTask. After
 * onClean that context is null until setmContext is called.
 */
package com.galtator.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PingHandler
{
	private Context context = null;
	/**
	 * Set by the constructor itself; getInstance returns it to every caller.
	 */
	private static PingHandler instance = null;
	
	
	
	private PingHandler( Context context ) throws Exception
	{
		// Stops a second instance. getInstance catches this exception, logs it and returns
		// whatever instance already holds.
		if( instance != null )
		{
			throw new Exception("PingHandler cann't be Initializated");
		}
		this.context = context;
		instance    = this;
	}
	
	/**
	 * Replaces the context that pingTest later passes to each new PingTask.
	 */
	public void setmContext(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 实例化PingHandler
	 * @param context 上下文
	 * @return PingHandler对象
	 */
	public static PingHandler getInstance(Context context)
	{
		// Only the first call's context is used; later calls ignore their argument and return the
		// existing instance.
		if( instance == null )
		{
			try
			{
				instance = new PingHandler( context );
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				Log.e( "PingHandler", e.getMessage() );
			}
		}
		return instance;
	}
	
	
	
	/**
	 * 发起Ping请求通知
	 * @param target 目标地址
	 * @param callback js回调对象
	 */
	public void ping( String target, final JSCallBack callback )
	{
		try
		{
			boolean status = false;
			Runtime  runtime = Runtime.getRuntime();
			Process  process = null;
			int      value   = -1;
			String   msg     = null;
			try
			{
				// Sends one probe (-c 1) and waits up to one second for a reply (-W 1). The
				// arguments go in as an array, so target is not split by a shell, and a null
				// target becomes the string "null".
				process = runtime.exec(new String[] { "ping", "-c", "1", "-i", "0.2", "-W", "1", String.valueOf(target) });
				try
				{
					value = process.waitFor();
					// Only exit code 0 counts as reachable. A non-zero exit leaves status false
					// and msg null, which leads to the final success branch with status false.
					status = value == 0;
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
					msg = e.getMessage();
					Log.e( "PingHandler", String.valueOf( e.getMessage() ) );
				}
			}
			catch (IOException e)
			{
				e.printStackTrace();
				msg = e.getMessage();
				Log.e( "PingHandler", e.getMessage() );
			}
			finally
			{
				// Runs on every path, including after an IOException, so no ping process is left
				// running.
				if( process != null )
				{
					process.destroy();
				}
			}
			// 若没出错，获取到结果，执行成功回调
			if( status )
			{
				JSONObject ret = new JSONObject();
				{
					ret.put("status", true);
				}
				callback.success( ret, true );
			}
			// 若报错，执行出错回调
			else if( !TextUtils.isEmpty( msg ) )
			{
				// Only an exception with a non-empty message reaches this branch, as error code
				// 99. An exception whose message is null or empty falls through to the
				// status-false success result.
				JSONObject err = new JSONObject();
				{
					err.put("code", 99);
					err.put("msg",  msg);
				}
				callback.error( null, err, true );
			}
			// 若没报错，没获取到结果，返回错误结果到js
			else
			{
				JSONObject ret = new JSONObject();
				{
					ret.put("status", false);
				}
				callback.success( ret, true );
			}
		}
		catch ( JSONException e )
		{
			e.printStackTrace();
			Log.e( "PingHandler", e.getMessage() );
		}
	}
	
	/**
	 * 启动Ping功能
	 * @param config 配置信息对象
	 */
	public void pingTest( JSONObject config, JSCallBack jsCallBack )
	{
		// Absent keys fall back: target becomes "", size becomes "64", and time or timeout
		// override the PingConfig defaults only when positive. For example, "time": 0 keeps the
		// default maxTimes.
		PingConfig pingConfig = new PingConfig();
		// 目标地址配置
		pingConfig.target = config.optString( "target" );
		// 数据值
		String size = config.optString( "size" );
		if( TextUtils.isEmpty( size ) )
		{
			size = "64";
		}
		pingConfig.size = size;
		//最大ping次数
		int time = config.optInt( "time" );
		if ( time > 0 )
		{
			pingConfig.maxTimes = time;
		}
		// 超时时间
		int timeOut = config.optInt( "timeout" );
		if( timeOut > 0 )
		{
			pingConfig.timeout = timeOut;
		}
		if( TextUtils.isEmpty( pingConfig.size ) )
		{
			pingConfig.size = "64";
		}
		// 回调
		pingConfig.callback = jsCallBack;
		// 执行ping操作
		new PingTask( context, pingConfig ).execute( new String[0] );
	}
	
	/**
	 * 执行清理工作
	 */
	public void onClean()
	{
		// After this, pingTest builds tasks with a null context until setmContext supplies a new
		// one.
		context = null;
	}
}
