// Stand-in for the host engine's page delegate: records every call in calls and answers with
// what it recorded.
package com.uzmap.pkg.a;

import android.webkit.ConsoleMessage;

import com.uzmap.pkg.uzcore.s;

import java.util.ArrayList;
import java.util.List;

public class g implements s {
	public final List<Object> calls = new ArrayList<>();
	private Object k(Object v) { calls.add(v); return v; }
	public Object a(int eid, String data) { return k(eid + ":" + data); }
	public Object a(String id, String name, String data) { return k(id + ":" + name + ":" + data); }
	public Object a(String module, String method) { return k(module + "." + method); }
	public Object a(String event) { return k(event); }
	public Object a(int index) { return k(index); }
	public void a(ConsoleMessage m) { k(m); }
}
