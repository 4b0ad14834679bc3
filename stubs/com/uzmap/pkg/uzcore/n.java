// Stand-in for the host engine's frame-group view: one child view per frame (tagged with its
// name), a kept page listener, fired when a page is selected.
package com.uzmap.pkg.uzcore;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.uzmodule.b.g;
import com.uzmap.pkg.uzcore.uzmodule.b.h;

import java.util.ArrayList;
import java.util.List;

public class n extends FrameLayout {
	public String name;
	public boolean scroll;
	private List<g> a = new ArrayList<>();
	private com.uzmap.pkg.b.d.e.a b;
	
	public n(Context cx, com.uzmap.pkg.uzcore.d.g wind) { super(cx); }
	protected boolean b() { return false; }
	public void a(boolean v) { scroll = v; }
	public void b(String v) { name = v; }
	public void a(h o) { b(o); }
	
	public void b(h o) {
		removeAllViews();
		a = o.frames;
		for (g f : a) {
			View v = new View(getContext());
			v.setTag(f.w);
			addView(v);
		}
	}
	
	/** Shows the group; nothing more to do here. */
	public void f() { }
	public g e(int position) { return a.get(position); }
	public void a(com.uzmap.pkg.b.d.e.a l) { b = l; }
	
	public void b(int index, boolean repeat, boolean restart) {
		if (b != null) {
			b.onPageSelected(index);
		}
	}
}
