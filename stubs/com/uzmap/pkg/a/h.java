// Stand-in for the host engine's page view base: keeps the page address set through i(...).
package com.uzmap.pkg.a;

import android.content.Context;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.uzmap.pkg.uzcore.s;

public abstract class h extends FrameLayout {
	private String a;
	
	public h(int winId, Context cx, com.uzmap.pkg.uzcore.d.g wind) {
		super(cx);
	}
	
	public String a() { return a; }
	protected final void i(String v) { a = v; }
	public abstract void c();
	public abstract void d();
	public abstract void destroy();
	public abstract boolean b();
	public abstract void a(int pd);
	public abstract void a(s target, String injection);
	protected abstract View c(String data);
	public abstract void a(String data, ValueCallback<String> vc);
	public abstract void a(String data, com.uzmap.pkg.b.g.d cb);
	public abstract int getContentHeight();
	public abstract void b(String frameName);
	public abstract void a(String frameName, String scriptText);
}
