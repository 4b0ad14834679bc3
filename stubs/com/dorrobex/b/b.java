// Stand-in for the second renderer's factory: keeps the last renderer it made.
package com.dorrobex.b;

import android.view.View;

public class b {
	public static a_2 last;
	public static a_2 a(View host) { return last = new a_2(host); }
}
