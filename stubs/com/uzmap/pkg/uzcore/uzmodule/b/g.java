// Stand-in for the host engine's frame options, read from the recorded option JSON.
package com.uzmap.pkg.uzcore.uzmodule.b;

import android.view.View;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class g extends JSONObject {
	public String w, x_2, y, C, P; // name, url, data, pageParam, customRefreshHeader
	public JSONObject Q, d_4; // headers, progress
	public boolean A, D, E, H; // bounces, avm, allowEdit, scaleEnabled
	public int S; // over-scroll mode
	
	public g(JSONObject o) {
		for (Iterator<String> k = o.keys(); k.hasNext();) {
			String n = k.next();
			try {
				put(n, o.get(n));
			} catch (JSONException x) {
				throw new IllegalArgumentException(x);
			}
		}
		w = optString("name", null);
		x_2 = optString("url", null);
		y = optString("data", null);
		C = optString("pageParam", null);
		P = optString("customRefreshHeader", null);
		Q = optJSONObject("headers");
		d_4 = optJSONObject("progress");
		A = optBoolean("bounces");
		D = optBoolean("avm");
		E = optBoolean("allowEdit");
		H = optBoolean("scaleEnabled");
		int m = Arrays.asList("always", "scrolls", "never").indexOf(optString("overScrollMode"));
		S = m < 0 ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : m;
	}
	
	/** Resolves a relative url against the folder of base. */
	public void setBaseUrl(String base) {
		if (base != null && x_2 != null && !x_2.contains(":")) {
			x_2 = base.substring(0, base.lastIndexOf('/') + 1) + x_2;
		}
	}
	
	/** Takes the window's density and size; a rect is used in pixels as given here. */
	public void a(float density, int width, int height) { }
	
	public boolean b(boolean def) { return optBoolean("transparent", def); }
	public String b(String def) { return optString("auth", def); }
	public boolean c(boolean def) { return optBoolean("hScrollBarEnabled", def); }
	public boolean d(boolean def) { return optBoolean("vScrollBarEnabled", def); }
	public boolean i() { return optBoolean("showProgress"); }
	public boolean k() { return has("rect"); }
	
	public FrameLayout.LayoutParams a(com.uzmap.pkg.uzcore.b.d s) {
		JSONObject r = optJSONObject("rect");
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(r.optInt("w", -1), r.optInt("h", -1));
		lp.leftMargin = r.optInt("x");
		lp.topMargin = r.optInt("y");
		return lp;
	}
}
