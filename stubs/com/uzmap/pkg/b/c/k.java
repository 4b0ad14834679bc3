// Stand-in for the host engine's console helper: engine level (0 tip .. 4 debug) to WebView level.
package com.uzmap.pkg.b.c;

import android.webkit.ConsoleMessage.MessageLevel;

public class k {
	public static MessageLevel a(int level) {
		MessageLevel[] v = MessageLevel.values();
		return level >= 0 && level < v.length ? v[level] : MessageLevel.LOG;
	}
}
