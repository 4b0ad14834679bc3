// Stand-in for the host engine's view helper: applies a layout to a view.
package com.deepe.b.i;

import android.view.View;
import android.view.ViewGroup;

public class e {
	public static void a(View v, ViewGroup.LayoutParams lp) { v.setLayoutParams(lp); }
}
