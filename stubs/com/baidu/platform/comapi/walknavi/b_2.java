// Stand-in for the walk-route engine's entry point: a singleton whose J() gives the map overlays draw on.
package com.baidu.platform.comapi.walknavi;

import com.baidu.mapapi.map.MapView;

public class b_2 {
	private static final b_2 INSTANCE = new b_2();
	private final M map = new M();

	public static b_2 a() {
		return INSTANCE;
	}

	public M J() {
		return map;
	}

	/** Holder of the one map view. */
	public static class M {
		private final MapView view = new MapView();

		public MapView a() {
			return view;
		}
	}
}
