// Stand-in for the host engine's pull-to-refresh view: holds the web view and keeps its
// refresh settings.
package com.uzmap.pkg.uzcore.d;

import android.content.Context;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.a_2;

import org.json.JSONObject;

public class a extends FrameLayout {
	public final a_2 web;
	public String header;
	public JSONObject progress;
	public boolean bounces;
	
	public a(Context cx, a_2 w) {
		super(cx);
		web = w;
		addView(w);
	}
	
	public void a(String v) { header = v; }
	public void a(JSONObject v) { progress = v; }
	public void e(boolean v) { bounces = v; }
}
