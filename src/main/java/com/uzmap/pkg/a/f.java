/*
 * A view, a subclass of h, that hands page work to c, which com.dorrobex.b.b.a creates from this
 * view. The constructor installs PageClient and ConsoleClient and a config built from settings.o.
 * PageClient creates a d for each single frame and an e_2 for each frame group. It passes script
 * calls and console messages to delegate, which a(s, String) sets, and returns null when there is
 * none. destroy() releases c and sets it to null, after which the wrappers that check c do
 * nothing.
 */
package com.uzmap.pkg.a;

import android.content.Context;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;

import com.dorrobex.b.a.e;
import com.dorrobex.b.a_2;
import com.uzmap.pkg.b.c.k;
import com.uzmap.pkg.uzcore.r;
import com.uzmap.pkg.uzcore.s;

/**
 * 使用com.apicloud.b引擎渲染页面的视图，帧和帧组的创建及脚本回调交给当前的委托对象处理
 */
public class f extends h {
	
	/**
	 * Set only by a(s, String) when the target is a g, and cleared by b(String).
	 */
	private g delegate;
	
	private a_2 c;
	private com.uzmap.pkg.uzcore.d.g window;
	
	public f(int winId, Context cx, com.uzmap.pkg.uzcore.d.g wind) {
		super(winId, cx, wind);
		
		this.window = wind;
		// Created before the clients and config are installed, so the null checks in those
		// installers pass.
		c = com.dorrobex.b.b.a(this);
		
		//set clients
		this.a(new PageClient());
		this.a(new ConsoleClient());
		
		com.dorrobex.b.c conf = new com.dorrobex.b.c();
		com.uzmap.pkg.uzcore.b.d settings = this.window.A();
		conf.a(settings.o);
		
		this.a(conf);
	}
	
	@Override
	public String a() {
		return super.a();
	}
	@Override
	public void c() {
		if (c != null) {
			c.b();
		}
	}

	@Override
	public void d() {
		if (c != null) {
			c.a();
		}
	}
	
	@Override
	public void destroy() {
		if (c != null) {
			c.c();
			c = null;
		}
	}
	
	@Override
	public boolean b() {
		return true;
	}
	
	@Override
	public void a(int pd) {
		if (c != null) {
			c.a(pd);
		}
	}
	
	@Override
	public void a(s target, String injection) {
		// A target of another type leaves any existing delegate in place.
		if (target instanceof g) {
			this.delegate = (g) target;
		}
	}
	
	@Override
	protected final View c(String data) {
		return (View) c.a(data);
	}
	
	@Override
	public void a(String data, ValueCallback vc) {
		if (c != null) {
			c.d(data);
		}
	}
	
	@Override
	public void a(String data, com.uzmap.pkg.b.g.d cb) {
		this.a(data);
	}
	
	@Override
	public int getContentHeight() {
		return 0;
	}

	@Override
	public void b(String frameName) {
		// Clears the delegate whatever frameName is passed.
		if (this.delegate != null) {
			this.delegate = null;
		}
	}
	
	@Override
	public void a(String frameName, String scriptText) {
	}
	
	/**
	 * Passes data to c.c, then passes r.d(data) to i.
	 */
	public final void a(String data) {
		this.c.c(data);
		this.i(r.d(data));
	}
	
	public final void a(com.dorrobex.b.a.a client) {
		if (c != null) {
			c.a(client);
		}
	}
	
	public final void a(com.dorrobex.b.a.c client) {
		if (c != null) {
			c.a(client);
		}
	}
	
	public final void a(com.dorrobex.b.c e) {
		if (c != null) {
			c.a(e);
		}
	}
	
	private class PageClient extends com.dorrobex.b.a.a {
		
		/**
		 * Each single-frame request gets a new d, and each group request in b below gets a new
		 * e_2, both sharing this view's context and window.
		 */
		@Override
		public com.dorrobex.b.a.d a(com.dorrobex.b.a.b param) {
			return new d(f.this.getContext(), f.this.window);
		}
		
		@Override
		public e b(com.dorrobex.b.a.b param) {
			return new e_2(f.this.getContext(), f.this.window);
		}
		
		@Override
		public Object a(int eid, com.dorrobex.b.a.b param) {
			// Returns null when no delegate is set.
			Object result = null;
			if (f.this.delegate != null) {
				String data = param.d();
				result = f.this.delegate.a(eid, data);
			}
			return result;
		}
		
		@Override
		public Object a(String id, String name, com.dorrobex.b.a.b param) {
			Object result = null;
			if (f.this.delegate != null) {
				String data = param.d();
				result = f.this.delegate.a(id, name, data);
			}
			return result;
		}
		
		@Override
		public Object c(String moduleName, String methodName) {
			Object result = null;
			if (f.this.delegate != null) {
				result = f.this.delegate.a(moduleName, methodName);
			}
			return result;
		}
		
		@Override
		public Object b(String event) {
			Object result = null;
			if (f.this.delegate != null) {
				result = f.this.delegate.a(event);
			}
			else {
				// Without a delegate the event goes to d(event, ""), which does nothing here.
				this.d(event, "");
			}
			return result;
		}
		
		@Override
		public Object b(int index) {
			Object result = null;
			if (f.this.delegate != null) {
				result = f.this.delegate.a(index);
			}
			return result;
		}
		
		@Override
		public void d(String target, String data) {
		}
		
	}
	
	private class ConsoleClient extends com.dorrobex.b.a.c {
		
		private ConsoleMessage.MessageLevel toMessageLevel(int level) {
			return k.a(level);
		}
		
		@Override
		public void a(com.dorrobex.b.a.f m) {
			// Messages are dropped when no delegate is set. Otherwise the message, source id, line
			// number and mapped level are passed to the delegate as an
			// android.webkit.ConsoleMessage.
			if (f.this.delegate != null) {
				String message = m.b();
				String sourceId = m.c();
				int lineNumber = m.d();
				ConsoleMessage.MessageLevel level = this.toMessageLevel(m.a());
				
				f.this.delegate.a(new ConsoleMessage(
					message,
					sourceId,
					lineNumber,
					level));
			}
		}
		
	}
	
}
