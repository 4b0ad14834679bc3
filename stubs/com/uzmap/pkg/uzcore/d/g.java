// Stand-in for the host engine's window: its settings, its base URL and the frames and frame
// groups registered with it by name.
package com.uzmap.pkg.uzcore.d;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
	public final Map<String, View> views = new LinkedHashMap<>();
	private final com.uzmap.pkg.uzcore.b.d a = new com.uzmap.pkg.uzcore.b.d();
	private final String b;
	
	public g(String baseUrl) { b = baseUrl; }
	public com.uzmap.pkg.uzcore.b.d A() { return a; }
	public String t() { return b; }
	public void a(String name, View v) { views.put(name, v); }
}
