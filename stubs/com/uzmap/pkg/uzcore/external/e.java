// Stand-in for the host engine's option recorder: keeps each option under its key as JSON.
package com.uzmap.pkg.uzcore.external;

import org.json.JSONException;
import org.json.JSONObject;

public class e {
	private final JSONObject a = new JSONObject();
	
	public void a(String key, Object value) {
		try {
			a.put(key, value);
		} catch (JSONException x) {
			throw new IllegalArgumentException(x);
		}
	}
	
	public JSONObject b() { return a; }
}
