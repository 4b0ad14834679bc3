// Stand-in for the module host's call context: the JSON parameters of one script call, and the
// callbacks the module sends back, kept in order in results.
package com.uzmap.pkg.uzcore.uzmodule;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class UZModuleContext {
	private final JSONObject params;
	/** Each callback as {"success"|"error": ..., "err": ..., "end": ...}, in the order sent. */
	public final List<JSONObject> results = new ArrayList<>();

	public UZModuleContext(JSONObject params) {
		this.params = params;
	}

	public String optString(String name) {
		return params.optString(name);
	}

	public int optInt(String name) {
		return params.optInt(name);
	}

	public boolean optBoolean(String name, boolean fallback) {
		return params.optBoolean(name, fallback);
	}

	public void success(JSONObject json, boolean end) {
		record("success", json, null, end);
	}

	public void error(JSONObject json, JSONObject errJson, boolean end) {
		record("error", json, errJson, end);
	}

	/** Called for each callback as it is kept; the host overrides it to pass callbacks on. */
	protected void onResult(JSONObject result) {
	}

	private synchronized void record(String kind, JSONObject json, JSONObject errJson, boolean end) {
		JSONObject result = new JSONObject();
		try {
			result.put(kind, json == null ? JSONObject.NULL : json);
			if (errJson != null) result.put("err", errJson);
			result.put("end", end);
		} catch (org.json.JSONException e) {
			throw new IllegalStateException(e);
		}
		results.add(result);
		onResult(result);
	}
}
