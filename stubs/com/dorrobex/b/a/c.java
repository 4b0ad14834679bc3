// Stand-in for the second renderer's console client.
package com.dorrobex.b.a;

public abstract class c {
	public abstract void a(f m);
}
