/*
 * Exposes network calls to the app's JavaScript side. Each jsmethod_ method reads its options from
 * the UZModuleContext and answers through it, mostly via ModuleCallBack. The speed listener starts
 * a NetWorkSpeedUtils reader that posts messages to mHandler, which forwards them to whichever
 * context last started listening. The title lookup loads the page in an off-screen WebView and
 * replies when it finishes. Ping has two paths: jsmethod_ping runs the system ping command and
 * waits for it, while jsmethod_pingTest packs the options for the shared PingHandler and forwards
 * its callbacks.
 */
package com.caldato.networkaddress2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galtator.handler.JSCallBack;
import com.galtator.handler.PingHandler;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAddressModule extends UZModule {

	public NetworkAddressModule(UZWebView webView) {
		super(webView);
		// The field initializer for pingHandler below runs before this body, so the null it
		// assigns does not overwrite this.
		pingHandler = PingHandler.getInstance(mContext);
		pingHandler.setmContext(mContext);
	}
	
	/**
	 * Both fields are replaced on each call to the speed listener. The context is where every
	 * speed message that mHandler receives is sent.
	 */
	private NetWorkSpeedUtils netWorkSpeedUtils;
	private UZModuleContext netWorkSpeedContext;

	/**
	 * 获取网络IP地址
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_get(UZModuleContext moduleContext) {
		JSONObject retValue = new JSONObject();

		try {
			retValue.put("address", NetUtils.getIpAddress());
			moduleContext.success(retValue, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断是否有网络连接
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_isNetConnected(UZModuleContext moduleContext) {
		ModuleCallBack.callBack(moduleContext, NetUtils.isNetConnected(context()));

	}

	/**
	 * 获取当前网络类型
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_getNetworkType(UZModuleContext moduleContext) {
		ModuleCallBack.callBack(moduleContext, String.valueOf(NetUtils.getNetworkType(context())),"type");
	}
	
	/**
	 * Every later speed message goes to the context from the latest call. Calling again stops the
	 * speed reader before starting a new one.
	 */
	public void jsmethod_netWorkSpeedListener(UZModuleContext moduleContext){
		netWorkSpeedContext = moduleContext;
		jsmethod_stopNetWorkSpeedListener(moduleContext);
		netWorkSpeedUtils = new NetWorkSpeedUtils(context(),mHandler);
		netWorkSpeedUtils.startShowNetSpeed();
	}
	
	/**
	 * Before the first start this does nothing. The reader is stopped but kept, so a second stop
	 * calls stopTask again.
	 */
	public void jsmethod_stopNetWorkSpeedListener(UZModuleContext moduleContext){
		if(netWorkSpeedUtils != null )
			netWorkSpeedUtils.stopTask();
	}
	
	/**
	 * The Handler is created while the module is built, so it handles messages on that thread's
	 * looper. Only messages whose what equals 100 are forwarded, with the object's string form
	 * sent as the NetWorkSpeed value.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 100){
				ModuleCallBack.callBack(netWorkSpeedContext, msg.obj.toString(), "NetWorkSpeed");
			}
			super.handleMessage(msg);
		}
	};
	
	/**
	 * An empty url returns with no reply at all, and a page whose title is empty gets no reply
	 * either.
	 */
	public void jsmethod_getTitleAndUrl(final UZModuleContext moduleContext){
		String url = moduleContext.optString("url");
		if(TextUtils.isEmpty(url)){
			return;
		}
		WebView webView = new WebView(context());
		webView.loadUrl(url);
		webView.setWebViewClient(new WebViewClient(){
			// Returning true keeps the view from loading any link or redirect the page asks for,
			// so only the first page is read.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				return true;
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				Log.e("哈哈","恩");
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The url sent back is the one passed to onPageFinished, which shadows the
				// requested url.
				String title = view.getTitle();
				if(!TextUtils.isEmpty(title)){
					ModuleCallBack.callBack(moduleContext, url, title, "url", "title");
				}
				// The off-screen view is used for this one page only.
				view.destroy();
			}
			
		});
	}

	// js 网络分析
	// -------------------------------------------------------------------------------------------------

	private PingHandler pingHandler = null;

	/**
	 * ping
	 * 
	 * @param moduleContext
	 */
	public void jsmethod_ping(UZModuleContext moduleContext) {
		try {
			final String TAG = "PingModule";

			String target = moduleContext.optString("target");
			if (TextUtils.isEmpty(target)) {
				JSONObject err = new JSONObject();
				err.put("code", 6);
				err.put("msg", "JS传递的主机参数为空");
				moduleContext.error(null, err, true);
				return;
			}

			// exitValue stays -1 when the command cannot start or the wait is interrupted. Exit 0
			// gives status true. Any other exit with no error message gives status false. An
			// exception that carries a message gives error code 99.
			int exitValue = -1;
			String errorMessage = null;

			Runtime runtime = Runtime.getRuntime();
			Process proc = null;
			try {
				// 目标作为单个参数传入，避免被拆分成额外的命令参数
				proc = runtime.exec(new String[] { "ping", "-c", "1", "-i", "0.2", "-W", "1", target });
				exitValue = proc.waitFor();
			} catch (IOException e) {
				e.printStackTrace();
				errorMessage = e.getMessage();
				if (debugMode) {
					Log.e(TAG, e.getMessage());
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
				errorMessage = e.getMessage();
				if (debugMode) {
					Log.e(TAG, String.valueOf(e.getMessage()));
				}
			} finally {
				// Destroying the process in finally also ends it when the wait was interrupted.
				if (proc != null) {
					proc.destroy();
				}
			}

			if (exitValue == 0) {
				JSONObject valueJson = new JSONObject();
				valueJson.put("status", true);
				moduleContext.success(valueJson, true);
			} else {
				if (!TextUtils.isEmpty(errorMessage)) {
					JSONObject err = new JSONObject();
					err.put("code", 99);
					err.put("msg", errorMessage);
					moduleContext.error(null, err, true);
				} else {
					JSONObject valueJson = new JSONObject();
					valueJson.put("status", false);
					moduleContext.success(valueJson, true);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
			if (debugMode) {
				Log.e("Ping", e.getMessage());
			}
		}

	}

	public void jsmethod_pingTest(final UZModuleContext moduleContext) {
		final String TAG = "PingModule";
		try {
			String target = moduleContext.optString("target");

			if (TextUtils.isEmpty(target)) {
				JSONObject err = new JSONObject();
				err.put("code", 6);
				err.put("msg", "JS传递的主机参数为空");
				moduleContext.error(null, err, true);
				return;
			}

			String size = moduleContext.optString("size");
			int time = moduleContext.optInt("time");
			int timeout = moduleContext.optInt("timeout");

			JSONObject options = new JSONObject();
			options.put("target", target);
			options.put("size", size);
			options.put("time", time);
			options.put("timeout", timeout);

			// Both callbacks pass PingHandler's data and end flag straight to the JS context, so
			// PingHandler decides when the call is finished.
			pingHandler.pingTest(options, new JSCallBack() {

				@Override
				public void success(JSONObject data, boolean end) {
					moduleContext.success(data, end);
				}

				@Override
				public void error(JSONObject errObject, JSONObject data,
						boolean end) {
					moduleContext.error(errObject, data, end);
				}
			});
		} catch (JSONException e) {
			e.printStackTrace();
			if (debugMode) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	// -------------------------------------------------------------------------------------------------
	// Debug logging is on by default.
	private boolean debugMode = true;
}
