// Stand-in for the host engine's text helper.
package com.deepe.b.i;

public class d {
	public static boolean a(CharSequence s) { return s == null || s.length() == 0; }
}
