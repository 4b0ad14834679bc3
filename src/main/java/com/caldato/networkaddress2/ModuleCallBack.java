/*
 * Wraps a result for a module call in a JSON object and sends it as a success through the given
 * context, always with the flag false. It comes in three shapes: a single status flag, one key and
 * value, or two key and value pairs.
 */
package com.caldato.networkaddress2;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class ModuleCallBack {
	public ModuleCallBack() {
	}

	public static void callBack(UZModuleContext moduleContext, boolean flag) {
		JSONObject retValue = new JSONObject();
		try {
			retValue.put("status", flag);
			moduleContext.success(retValue, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null moduleContext here means nothing is sent; the speed listener relies on this before
	 * any context is set.
	 */
	public static void callBack(UZModuleContext moduleContext, String value,
			String key) {
		JSONObject retValue = new JSONObject();
		try {
			retValue.put(key, value);
			if (moduleContext != null)
				moduleContext.success(retValue, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	public static void callBack(UZModuleContext moduleContext, String value,
			String value2, String key, String key2) {
		JSONObject retValue = new JSONObject();
		try {
			// If key and key2 are equal, the second put replaces the first, so only value2 is
			// sent.
			retValue.put(key, value);
			retValue.put(key2, value2);
			if (moduleContext != null)
				moduleContext.success(retValue, false);
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
