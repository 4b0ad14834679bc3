// Stand-in for the second renderer's request parameters: a JSON object handed with a request.
package com.dorrobex.b.a;

import org.json.JSONObject;

public class b {
	private final JSONObject a;
	public b(JSONObject o) { a = o; }
	public String d() { return a.toString(); }
	public JSONObject e() { return a; }
}
