// Stand-in for the second renderer's page client: the requests a page makes of its host.
package com.dorrobex.b.a;

public abstract class a {
	public abstract d a(b param);
	public abstract e b(b param);
	public abstract Object a(int eid, b param);
	public abstract Object a(String id, String name, b param);
	public abstract Object c(String moduleName, String methodName);
	public abstract Object b(String event);
	public abstract Object b(int index);
	public abstract void d(String target, String data);
}
