/*
 * A paged frame-group view, a subclass of n, that passes its options to d_4 and builds once on its
 * first attach. build() makes an options object from d_4.b(), gives it a generated name if it has
 * none, applies it to this view and registers the view with the window under that name. a(baseUrl,
 * frames) passes the frames to d_4 as a JSON array and rebuilds the options with the caller's base
 * URL. It also installs a page-selection listener that reports the position and e(position).w to
 * pageListener.
 */
package com.uzmap.pkg.a;

import android.content.Context;

import com.dorrobex.b.a.e;
import com.uzmap.pkg.uzcore.n;

import java.util.List;

import org.json.JSONArray;

public class e_2 extends n implements e
{	
	private com.uzmap.pkg.uzcore.d.g window;
	private com.uzmap.pkg.uzcore.external.e d_4;
	private boolean built = false;
	
	/**
	 * Shared by all instances and increased only when a group has no name. Two unnamed groups get
	 * frameGroup_0 and frameGroup_1.
	 */
	static int a = 0;
	
	private com.dorrobex.b.a.g pageListener;
	
	public e_2(Context cx, com.uzmap.pkg.uzcore.d.g wind) {
		super(cx, wind);
		this.window = wind;
		
		d_4 = new com.uzmap.pkg.uzcore.external.e();
		
		// Passes preload 0 to d_4 at construction; a later b(int) before build replaces it.
		this.b(0);
	}
	
	/**
	 * Runs once on first attach; built guards against building again after a re-attach.
	 */
	private void build() {
		if (built) {
			return;
		}
		
		built = true;
		
		com.uzmap.pkg.uzcore.b.d settings = window.A();
		com.uzmap.pkg.uzcore.uzmodule.b.h options = new com.uzmap.pkg.uzcore.uzmodule.b.h(d_4.b());
		
		if (com.deepe.b.i.d.a(options.g)) {
			options.g = "frameGroup_" + (a++);
		}
		
		options.setBaseUrl(window.t());
		options.a(settings.p, settings.j(), settings.l());
		
		// The name is final here, after any generated default, and the same value is used to
		// register with the window below.
		this.b(options.g);
		this.a(options.l);
		
		if (options.k()) {
			com.deepe.b.i.e.a(this, options.a(settings));
		}
		
		this.a(options);
		
		window.a(options.g, this);
		
		f();
	}
	
	@Override
	protected boolean b() {
		return true;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		this.build();
	}
	
	@Override
	public void a(boolean v) {
		// Applies the flag through the superclass and also records it as scrollEnabled.
		super.a(v);
		this.d_4.a("scrollEnabled", v);
	}

	@Override
	public void a(int index) {
		this.d_4.a("index", index);
	}
	
	@Override
	public void a(com.dorrobex.b.a.g cb) {
		this.pageListener = cb;
	}
	
	@Override
	public com.dorrobex.b.a.g a() {
		return this.pageListener;
	}

	@Override
	public void b(int count) {
		this.d_4.a("preload", count);
	}

	@Override
	public void a(String fn) {
		this.d_4.a("name", fn);
	}

	@Override
	public void a(String baseUrl, List<com.dorrobex.b.a.b> frames) {
		// A null or empty list is ignored: no frames are recorded and no listener is installed.
		if (frames == null || frames.size() == 0) {
			return;
		}
		
		JSONArray ar = new JSONArray();
		for (com.dorrobex.b.a.b p : frames) {
			ar.put(p.e());
		}
		
		this.d_4.a("frames", ar);
		
		com.uzmap.pkg.uzcore.b.d settings = window.A();
		// Rebuilt after "frames" has been passed to d_4, so these options include the new frames.
		com.uzmap.pkg.uzcore.uzmodule.b.h options = new com.uzmap.pkg.uzcore.uzmodule.b.h(d_4.b());
		
		options.setBaseUrl(baseUrl);
		options.a(settings.p, settings.j(), settings.l());
		
		this.a(new com.uzmap.pkg.b.d.e.a() {
			
			@Override
			public void onPageSelected(int position) {
				// Page selections before a listener is set through a(g) are dropped.
				if (e_2.this.pageListener != null) {
					e_2.this.pageListener.a(position, e_2.this.e(position).w);
				}
			}
			
		});
		
		this.b(options);
	}
	
	@Override
	public void a(int index, boolean repeat, boolean restart) {
		this.b(index, repeat, restart);
	}
	
}
