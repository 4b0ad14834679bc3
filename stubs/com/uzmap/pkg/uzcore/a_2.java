// Stand-in for the host engine's web view: records what it is told to load and how it is set up.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.widget.FrameLayout;

import org.json.JSONObject;

public class a_2 extends FrameLayout {
	public String name, url, data, pageParam;
	public JSONObject headers;
	public boolean scale, allowEdit, avm;
	public int reloads;
	
	public a_2(Context cx) { super(cx); }
	public void a(String u, JSONObject h) { url = u; headers = h; data = null; }
	public void a(String u, com.uzmap.pkg.b.g.d cb) { url = u; data = null; }
	public void a(String base, String d) { url = base; data = d; }
	public void a(String param) { pageParam = param; }
	public void a(boolean v) { scale = v; }
	public void g(boolean v) { allowEdit = v; }
	public void c(boolean v) { avm = v; }
	public void e() { }
	public void reload() { reloads++; }
}
