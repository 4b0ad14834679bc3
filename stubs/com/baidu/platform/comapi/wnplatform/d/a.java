// Stand-in for the walk-route engine's logger: one line to android.util.Log.
package com.baidu.platform.comapi.wnplatform.d;

import android.util.Log;

public class a {
	public static void a(String tag, String message) {
		Log.d(tag, message);
	}
}
