// Stand-in for the map SDK's overlay of markers: it keeps the markers it holds in a list a caller can read.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay {
	public final MapView map;
	public final List<MarkerOptions> items = new ArrayList<>();

	public ItemizedOverlay(Drawable marker, MapView map) {
		this.map = map;
	}

	public void removeAll() {
		items.clear();
	}

	public void addItem(MarkerOptions item) {
		items.add(item);
	}
}
