// Stand-in for the host engine's window settings: the defaults frames fall back on.
package com.uzmap.pkg.uzcore.b;

import android.widget.FrameLayout;

public class d {
	public float p = 1f; // density
	public boolean n, e_3, f_3 = true, g_3 = true; // transparent, bounces, h/v scroll bars
	public String r_2, o; // auth, user agent
	
	public int j() { return 720; }
	public int l() { return 1280; }
	public FrameLayout.LayoutParams f() { return new FrameLayout.LayoutParams(-1, -1); }
}
