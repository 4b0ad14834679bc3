// Stand-in for the host engine's page-address helper: gives the string back unchanged.
package com.uzmap.pkg.uzcore;

public class r {
	public static String d(String s) { return s; }
}
