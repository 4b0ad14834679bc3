// Stand-in for the second renderer's console message.
package com.dorrobex.b.a;

public class f {
	private final int a;
	private final String b, c;
	private final int d;
	public f(int level, String message, String source, int line) { a = level; b = message; c = source; d = line; }
	public int a() { return a; }
	public String b() { return b; }
	public String c() { return c; }
	public int d() { return d; }
}
