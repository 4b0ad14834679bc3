// Stand-in for the second renderer's frame handle: the frame options a page can set.
package com.dorrobex.b.a;

public interface d {
	void a(String name);
	void b(String url);
	void c(String data);
	void a(b headers);
	void b(b pageParam);
	void d(boolean v);
	void e(boolean h);
	void d(String overScrollMode);
	void e(String refreshHeader);
	void c(boolean bounces);
	void b(boolean v);
	void a(boolean avm);
	void f(boolean scale);
	void c(b progress);
	void g(boolean reload);
	void h(boolean allowEdit);
}
