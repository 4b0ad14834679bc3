// Stand-in for the walk-route engine's icon table: the up and down icons of each route guide kind,
// taken from the Android framework's drawables.
package com.baidu.platform.comapi.walknavi.g.b;

import com.baidu.mapapi.walknavi.model.RouteGuideKind;

public class c {
	private static final int[][] ICONS = {
		{android.R.drawable.arrow_up_float, android.R.drawable.arrow_down_float},
		{android.R.drawable.ic_media_previous, android.R.drawable.ic_media_rew},
		{android.R.drawable.ic_media_next, android.R.drawable.ic_media_ff},
	};

	public static int[] a(RouteGuideKind kind) {
		return ICONS[kind.ordinal()];
	}
}
