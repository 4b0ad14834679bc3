// Stand-in for the second renderer: keeps the clients, config and page data it is handed, and
// whether it was released, so a caller can drive it as the renderer would.
package com.dorrobex.b;

import android.view.View;

public class a_2 {
	public final View host;
	public com.dorrobex.b.a.a client;
	public com.dorrobex.b.a.c console;
	public c config;
	public String data, script;
	public boolean released;
	a_2(View v) { host = v; }
	public void a(com.dorrobex.b.a.a v) { client = v; }
	public void a(com.dorrobex.b.a.c v) { console = v; }
	public void a(c v) { config = v; }
	public void c(String v) { data = v; }
	public void d(String v) { script = v; }
	public Object a(String v) { return host; }
	// pause, resume and the int setting are not modelled
	public void a(int v) { }
	public void a() { }
	public void b() { }
	public void c() { released = true; }
}
