// Stand-in for the map SDK's icon factory: it makes an icon from a copy of a bitmap.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {
	/** Copies the bitmap, as a view's drawing cache is reused; null when there is nothing to copy. */
	public static BitmapDescriptor fromBitmap(Bitmap image) {
		return image == null ? null : new BitmapDescriptor(image.copy(Bitmap.Config.ARGB_8888, false));
	}
}
