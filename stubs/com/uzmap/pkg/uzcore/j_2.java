// Stand-in for the host engine's view factory: makes the web view and the refresh view around it.
package com.uzmap.pkg.uzcore;

import android.content.Context;

public class j_2 {
	public static a_2 a(Context cx, com.uzmap.pkg.uzcore.d.g wind, int type, String name, boolean transparent) {
		a_2 v = new a_2(cx);
		v.name = name;
		return v;
	}
	
	public static com.uzmap.pkg.uzcore.d.a a(Context cx, a_2 web, String auth) {
		return new com.uzmap.pkg.uzcore.d.a(cx, web);
	}
}
