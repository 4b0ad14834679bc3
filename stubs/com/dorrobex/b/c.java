// Stand-in for the second renderer's config: keeps the user agent it is given.
package com.dorrobex.b;

public class c {
	public String userAgent;
	public void a(String v) { userAgent = v; }
}
