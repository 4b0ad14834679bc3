// Stand-in for the host engine's frame-group options: name g, scrolling l and the frames.
package com.uzmap.pkg.uzcore.uzmodule.b;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class h extends g {
	public String g;
	public boolean l;
	public final List<g> frames = new ArrayList<>();
	
	public h(JSONObject o) {
		super(o);
		g = w;
		l = optBoolean("scrollEnabled", true);
		JSONArray a = optJSONArray("frames");
		for (int i = 0; a != null && i < a.length(); i++) {
			frames.add(new g(a.optJSONObject(i)));
		}
	}
	
	@Override
	public void setBaseUrl(String base) {
		super.setBaseUrl(base);
		for (g f : frames) {
			f.setBaseUrl(base);
		}
	}
}
