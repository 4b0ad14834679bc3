// Stand-in for the second renderer's frame-group handle: the group options a page can set.
package com.dorrobex.b.a;

import java.util.List;

public interface e {
	void a(boolean scroll);
	void a(int index);
	void a(g cb);
	g a();
	void b(int preload);
	void a(String name);
	void a(String baseUrl, List<b> frames);
	void a(int index, boolean repeat, boolean restart);
}
