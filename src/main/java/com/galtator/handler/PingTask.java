/*
 * Runs one ping per execution and keeps running statistics in the shared PingConfig. runPing
 * executes in the background and stores errorCode and message for a failed probe. onPostExecute
 * then runs on the main thread: it updates the counters, loss rate, time sum and average in config
 * and reports to config.callback. While sentTimes is below maxTimes, it posts a delayed message to
 * the handler. onPreExecute cancels the run once the limit is reached, so the counters decide how
 * many rounds take place.
 */
package com.galtator.handler;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.UnknownHostException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ping任务类，异步执行
 */
public final class PingTask extends AsyncTask
{
	/**
	 * 上下文环境
	 */
	Context context = null;
	/**
	 * 当前ping配置信息
	 */
	PingConfig config = null;
	/**
	 * ping命令的输出内容
	 */
	private String output = "";
	/**
	 * 结果信息
	 */
	private String message = "";
	/**
	 * 返回码
	 */
	private int errorCode = -1;
	/**
	 * 线程子类消息处理
	 */
	private PingTaskHandler handler = null;
	
	
	
	/**
	 * 构造方法，初始化传入参数
	 * @param context 上下文环境
	 * @param config 当前ping配置信息
	 */
	public PingTask( Context context, PingConfig config )
	{
		this.context = context;
		this.config  = config;
		// The handler is given this task and only receives a delayed empty message 0 from
		// onPostExecute.
		this.handler = new PingTaskHandler( this );
	}
	/**
	 * 执行异步操作之前调用
	 */
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		// 若发送次数超出最大次数，则取消ping接口
		if( this.config.sentTimes >= this.config.maxTimes )
		{
			// Cancelling before the background work starts means AsyncTask calls onCancelled
			// instead of onPostExecute, so no result is reported and no further round is posted.
			this.cancel( false );
		}
		// Reset on each execution so that a failure reports only this run's code and text.
		this.message   = "";
		this.errorCode = -1;
	}
	/**
	 * 执行异步操作回调
	 */
	@Override
	protected final Object doInBackground( Object... params )
	{
		return runPing();
	}
	/**
	 * 取消异步操作回调
	 */
	@Override
	protected final void onCancelled()
	{
		super.onCancelled();
	}
	/**
	 * 异步操作完成回调
	 */
	@Override
	protected final void onPostExecute( Object result )
	{
		Boolean status = (Boolean) result;
		// 执行成功时，记录执行成功次数
		String ttl = "";
		try
		{
			if( status )
			{
				this.config.successTimes++;
				// Worked case: one earlier failure and this first success give failTimes 1 and
				// successTimes 1, so 1 / 2 * 100 = 50.0.
				this.config.lossRate = (double) this.config.failTimes / (this.config.failTimes + this.config.successTimes) * 100;
				this.config.sentTimes ++;
				Log.d( "PingTask", output );
				// 获取ttl值
				int ttlIndex = output.indexOf( "ttl" );
				if( ttlIndex != -1 )
				{
					this.config.ttl = output.substring( ttlIndex );
				}
				// A null or empty ttl skips the parsing below, and config.time keeps its previous
				// value.
				ttlIndex = (this.config.ttl != null && this.config.ttl.length() > 0) ? this.config.ttl.indexOf( "time" ) : -1;
				// 获取time值
				if( ttlIndex != -1 )
				{
					// Continuing the example, ttl becomes "ttl=64 ", and time is the text between
					// "time=" (5 characters after the index) and " ms", which is 12.3.
					ttl = this.config.ttl.substring( 0, ttlIndex );
					this.config.time = Double.valueOf( this.config.ttl.substring( ttlIndex + 5, this.config.ttl.indexOf( " ms" ) ) );
				}
				// 总时间相加
				this.config.sumTime += this.config.time;
				// 平均时间获取
				if( this.config.sumTime > 0 && this.config.successTimes > 0 )
				{
					// Example: sumTime 24.6 over 2 successes formats as "12.30 ms".
					this.config.avgTime = String.format( "%.2f ms", this.config.sumTime / this.config.successTimes );
				}
				
				JSONObject ret = new JSONObject();
				{
					ret.put( "status", true );
					ret.put( "time", this.config.time );
					ret.put( "sumtime", this.config.sumTime );
					ret.put( "avgtime", this.config.avgTime );
					ret.put( "successtimes", this.config.successTimes );
					ret.put( "failtimes", this.config.failTimes );
					ret.put( "pingloss", this.config.lossRate );
					// Removes every non-digit, so "ttl=64 " becomes "64", and an unparsed ttl
					// stays "".
					Matcher m = Pattern.compile("[^0-9]").matcher( ttl );
					ttl = m.replaceAll("");
					ret.put( "ttl", ttl );
				}
				this.config.callback.success( ret, false );
			}
			else
			{
				// The failure result reports time 0 and an empty ttl and has no pingloss key. The
				// reason comes separately in err, from runPing's errorCode and message.
				this.config.failTimes ++;
				// Loss is a percentage of finished probes: 1 failure out of 4 gives 25.0. Both
				// branches recalculate it, so a success after a failure reports the current loss.
				this.config.lossRate = (double) this.config.failTimes / (this.config.failTimes + this.config.successTimes) * 100;
				this.config.sentTimes ++;
				
				JSONObject ret = new JSONObject();
				{
					ret.put( "status", false );
					ret.put( "time", 0 );
					ret.put( "sumtime", this.config.sumTime );
					ret.put( "avgtime", this.config.avgTime );
					ret.put( "successtimes", this.config.successTimes );
					ret.put( "failtimes", this.config.failTimes );
					ret.put( "ttl", "" );
				}
				JSONObject err = new JSONObject();
				{
					err.put( "code", this.errorCode );
					err.put( "msg", this.message );
				}
				this.config.callback.error( ret, err, false );
			}
			
			// sentTimes rises in both branches. With maxTimes 4, the next round is posted after
			// the first, second and third probes but not after the fourth.
			if( this.config.sentTimes < this.config.maxTimes )
			{
				handler.sendEmptyMessageDelayed( 0, 1000 );
			}
        }
	    catch ( JSONException e )
	    {
		    e.printStackTrace();
		    Log.e( "PingTask", e.getMessage() );
	    }
	}
	/**
	 * 执行ping操作
	 */
	private Boolean runPing()
	{
		boolean status = false;
		try
		{
			int     timeout  = this.config.timeout;
			String  size     = this.config.size;
			String  target   = this.config.target;
			// Sends one probe with the configured packet size (-s) and reply timeout in seconds
			// (-W). An empty target is passed through as it is.
			Process process  = Runtime.getRuntime().exec( new String[] { "ping", "-c", "1", "-s", size, "-W", String.valueOf( timeout ), target } );
			BufferedReader reader = new BufferedReader( new InputStreamReader( process.getInputStream() ), 8192 );// 读取缓冲区
			// The output is read only after the process has exited, and only when the exit code is
			// 0.
			int exitCode = process.waitFor();
			boolean result = true;
			if( exitCode == 0 )
			{
				String line = reader.readLine();
				while ( line != null )
				{
					// Lines are joined with the line breaks that readLine drops.
					output += line + "\n";
					line = reader.readLine();
				}
				// A successful exit that printed nothing is reported as errorCode 5.
				if( output == null || output.length() == 0 )
				{
					message   = "无法读出数据";
					errorCode = 5;
					reader.close();
					process.destroy();
					result    = false;
				}
			}
			else
			{
				// ping exits with 2 when the host cannot be resolved; any other non-zero exit is a timeout.
				message   = exitCode == 2 ? "未知主机地址 " : "请求超时";
				errorCode = exitCode == 2 ? 2 : 1;
				result    = false;
			}
			// Also runs after the empty-output case, so the reader is closed and the process
			// destroyed on each path that reaches here.
			reader.close();
			process.destroy();
			status = result;
		}
		catch ( UnknownHostException e )
		{
			message   = "未知主机地址 ";
			errorCode = 2;
			e.printStackTrace();
		}
		catch ( IOException e )
		{
			message   = "错误:连接失败";
			errorCode = 3;
			e.printStackTrace();
		}
		catch ( InterruptedException e )
		{
			message   = "连接中断 ";
			errorCode = 4;
			e.printStackTrace();
		}
		// True only when ping exited with 0 and printed something. Every exception path leaves it
		// false.
		return status;
	}
}
