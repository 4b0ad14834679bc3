/*
 * Checks how f, d and e_2 objects tie into one g instance, w, built from a file URL. Tests add
 * views to the activity's content layout and then read w.views, whose key order the assertions
 * depend on. Other tests read com.dorrobex.b.b.last, the a_2 recorded most recently, and inspect
 * its client, console, config, data and released fields. Every expectation is observable through
 * those fields.
 */
package com.uzmap.pkg.a;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;

import com.dorrobex.b.a.b;
import com.dorrobex.b.a_2;
import com.uzmap.pkg.uzcore.d.a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageViewsTest {
	private Activity act;
	private ViewGroup content;
	/**
	 * Rebuilt in setUp for each test, so w.views starts empty.
	 */
	private com.uzmap.pkg.uzcore.d.g w;
	
	@Before
	public void setUp() {
		act = Robolectric.buildActivity(Activity.class).setup().get();
		content = act.findViewById(android.R.id.content);
		w = new com.uzmap.pkg.uzcore.d.g("file:///w/index.html");
	}
	
	/**
	 * Wraps JSON text in b, the parameter type the calls below take.
	 */
	private static b p(String json) throws Exception {
		return new b(new JSONObject(json));
	}
	
	/**
	 * The lookup happens after addView, because the tests expect an entry to appear only once its
	 * view is attached.
	 */
	private a attach(View v, String name) {
		content.addView(v);
		return (a) w.views.get(name);
	}
	
	@Test
	public void pageHandsRendererClientsConfigAndDataThenReleasesIt() {
		// The value set on w.A().o is expected back as r.config.userAgent. r is read right after f
		// is built, so it is whatever that construction left in last.
		w.A().o = "UA/1";
		f page = new f(1, act, w);
		a_2 r = com.dorrobex.b.b.last;
		assertNotNull(r.client);
		assertNotNull(r.console);
		assertEquals("UA/1", r.config.userAgent);
		// a with text is expected to put it in r.data, and destroy to set r.released.
		page.a("<p>hi</p>");
		assertEquals("<p>hi</p>", r.data);
		page.destroy();
		assertTrue(r.released);
	}
	
	@Test
	public void frameRequestsMakeViewsOnTheSameWindow() throws Exception {
		// c.a and c.b on the last client are expected to return a d and an e_2. Named, then added,
		// they must appear in w.views in the order added.
		new f(1, act, w);
		com.dorrobex.b.a.a c = com.dorrobex.b.b.last.client;
		d fr = (d) c.a(p("{}"));
		e_2 grp = (e_2) c.b(p("{}"));
		fr.a("child");
		grp.a("tabs");
		content.addView(fr);
		content.addView(grp);
		assertEquals(Arrays.asList("child", "tabs"), new ArrayList<>(w.views.keySet()));
	}
	
	@Test
	public void callsReachTheDelegateOnlyWhileOneIsSet() throws Exception {
		f page = new f(1, act, w);
		a_2 r = com.dorrobex.b.b.last;
		b q = p("{\"k\":1}");
		// Before any delegate is passed, each client call returns null and the console message
		// "lost" reaches no one.
		assertNull(r.client.a(3, q));
		assertNull(r.client.b("evt"));
		assertNull(r.client.c("m", "x"));
		r.console.a(new com.dorrobex.b.a.f(3, "lost", "s.js", 1));
		assertNull(r.client.b(2));
		g dg = new g();
		page.a(dg, "");
		// Passing an anonymous s afterwards must not displace dg. dg's six calls are the five
		// client calls below plus the "boom" message.
		page.a(new com.uzmap.pkg.uzcore.s() {}, "");
		assertEquals("3:{\"k\":1}", r.client.a(3, q));
		assertEquals("i:n:{\"k\":1}", r.client.a("i", "n", q));
		assertEquals("m.x", r.client.c("m", "x"));
		assertEquals("evt", r.client.b("evt"));
		assertEquals(2, r.client.b(2));
		r.console.a(new com.dorrobex.b.a.f(3, "boom", "s.js", 7));
		assertEquals(6, dg.calls.size());
		ConsoleMessage m = (ConsoleMessage) dg.calls.get(5);
		assertEquals("boom", m.message());
		assertEquals(7, m.lineNumber());
		assertEquals(ConsoleMessage.MessageLevel.ERROR, m.messageLevel());
		// b with any argument is expected to drop the delegate, so calls return null again.
		page.b("any");
		assertNull(r.client.b("evt"));
	}
	
	@Test
	public void frameBuildsOnceOnAttachWithWindowBounces() throws Exception {
		w.A().e_3 = true;
		d fr = new d(act, w);
		fr.a("main");
		fr.b("p.html");
		fr.a(p("{\"X-T\":\"1\"}"));
		fr.b(p("{\"id\":5}"));
		fr.h(true);
		assertTrue(w.views.isEmpty());
		a rv = attach(fr, "main");
		assertTrue(rv.bounces);
		assertEquals("file:///w/p.html", rv.web.url);
		assertNull(rv.web.data);
		assertEquals("1", rv.web.headers.optString("X-T"));
		assertEquals("{\"id\":5}", rv.web.pageParam);
		assertTrue(rv.web.allowEdit);
		content.removeView(fr);
		content.addView(fr);
		assertEquals(1, fr.getChildCount());
		assertSame(rv, w.views.get("main"));
	}
	
	@Test
	public void explicitBouncesWinAndDataLoadsAgainstUrl() {
		// c(false) is expected to win over e_3. With both a path and inline text set, data holds
		// the text and url the resolved path.
		w.A().e_3 = true;
		d fr = new d(act, w);
		fr.a("inline");
		fr.c(false);
		fr.b("p.html");
		fr.c("<b>x</b>");
		a rv = attach(fr, "inline");
		assertFalse(rv.bounces);
		assertEquals("<b>x</b>", rv.web.data);
		assertEquals("file:///w/p.html", rv.web.url);
	}
	
	@Test
	public void settersAfterAttachReachTheLiveView() {
		d fr = new d(act, w);
		fr.a("live");
		com.uzmap.pkg.uzcore.a_2 wv = attach(fr, "live").web;
		assertFalse(wv.scale);
		fr.b("q.html");
		assertEquals("q.html", wv.url);
		fr.c("<i>y</i>");
		assertEquals("<i>y</i>", wv.data);
		assertNull(wv.url);
		fr.f(true);
		fr.g(true);
		assertTrue(wv.scale);
		assertEquals(1, wv.reloads);
	}
	
	@Test
	public void unnamedGroupsTakeFrameGroupNumbers() {
		// n is the static counter before these adds. The unnamed groups are expected as
		// frameGroup_n and frameGroup_(n + 1), while the named one takes no number.
		int n = e_2.a;
		content.addView(new e_2(act, w));
		e_2 named = new e_2(act, w);
		named.a("tabs");
		content.addView(named);
		content.addView(new e_2(act, w));
		assertEquals(Arrays.asList("frameGroup_" + n, "tabs", "frameGroup_" + (n + 1)), new ArrayList<>(w.views.keySet()));
	}
	
	@Test
	public void groupBuildsFramesAndReportsSelectedPage() throws Exception {
		e_2 grp = new e_2(act, w);
		List<String> got = new ArrayList<>();
		grp.a((pos, name) -> got.add(pos + name));
		// Two parameter objects named one and two are expected to give two children once the group
		// is attached.
		grp.a("file:///w/", Arrays.asList(p("{\"name\":\"one\"}"), p("{\"name\":\"two\"}")));
		content.addView(grp);
		assertEquals(2, grp.getChildCount());
		// Position 1 is expected to reach the listener with the name two, giving "1two".
		grp.a(1, false, false);
		assertEquals(Arrays.asList("1two"), got);
	}
}
