// Stand-in for the second renderer's frame-group page callback.
package com.dorrobex.b.a;

public interface g {
	void a(int position, String frameName);
}
