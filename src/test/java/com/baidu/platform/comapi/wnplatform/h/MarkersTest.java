/*
 * Checks the marker lists that a.b() and c.b() hold after calls with three int arrays and a
 * context. The assertions expect the first array back as longitude, the second as latitude and the
 * third as a kind. They expect one MarkerOptions per accepted entry, a fresh list on every call,
 * and none for a non-activity context. Icon bitmaps are compared with sameAs to tell kinds and
 * states apart.
 */
package com.baidu.platform.comapi.wnplatform.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.wnplatform.a_2;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Native graphics, so the marker icons hold real pixels (text included) to compare. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarkersTest {
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own resumed activity.
	 */
	private final Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * A delta of 0 demands exact coordinates. The width check demands a drawn icon, and the bitmap
	 * is returned so callers can compare icons.
	 */
	private static Bitmap assertAt(MarkerOptions m, double lat, double lng) {
		assertEquals(lat, m.position.latitude, 0);
		assertEquals(lng, m.position.longitude, 0);
		assertTrue(m.icon.bitmap.getWidth() > 0);
		return m.icon.bitmap;
	}

	@Test
	public void routeGuideMarkerPerKnownKind() {
		// past is one beyond the last RouteGuideKind ordinal, so the kinds {0, past, past - 1}
		// hold one value outside the enum. The two markers expected are the entries at latitude 1,
		// longitude 10 and latitude 3, longitude 30, and their icons must differ.
		int past = RouteGuideKind.values().length;
		a.b().a(act, new int[] {10, 20, 30}, new int[] {1, 2, 3}, new int[] {0, past, past - 1});
		List<MarkerOptions> items = a.b().items;
		assertEquals(2, items.size());
		Bitmap first = assertAt(items.get(0), 1, 10);
		assertFalse(first.sameAs(assertAt(items.get(1), 3, 30)));
	}

	@Test
	public void eachCallReplacesMarkers() {
		// The second call's single entry (longitude 5, latitude 6) is expected to replace both
		// earlier markers.
		a.b().a(act, new int[] {1, 2}, new int[] {1, 2}, new int[] {0, 1});
		a.b().a(act, new int[] {5}, new int[] {6}, new int[] {1});
		assertEquals(1, a.b().items.size());
		assertAt(a.b().items.get(0), 6, 5);
		c.b().a(act, new int[] {1, 2}, new int[] {1, 2}, new int[] {1, 2});
		c.b().a(act, new int[] {7}, new int[] {8}, new int[] {1});
		assertEquals(1, c.b().items.size());
		assertAt(c.b().items.get(0), 8, 7);
	}

	@Test
	public void nonActivityContextGivesNoMarker() {
		// The application context is not an activity, so both lists are expected to stay empty.
		a.b().a(RuntimeEnvironment.getApplication(), new int[] {1}, new int[] {1}, new int[] {0});
		c.b().a(RuntimeEnvironment.getApplication(), new int[] {1}, new int[] {1}, new int[] {1});
		assertEquals(0, a.b().items.size());
		assertEquals(0, c.b().items.size());
	}

	@Test
	public void waypointsNumberedOnlyInState2() {
		// The same position and kind are drawn with setH(2) and then with setH(0), and the pixel
		// comparison at the end expects the two icons to differ.
		a_2.a().setH(2);
		c.b().a(act, new int[] {10, 20}, new int[] {1, 2}, new int[] {1, 2});
		assertEquals(2, c.b().items.size());
		Bitmap numbered = assertAt(c.b().items.get(0), 1, 10);
		assertAt(c.b().items.get(1), 2, 20);
		a_2.a().setH(0);
		c.b().a(act, new int[] {10}, new int[] {1}, new int[] {1});
		assertFalse(numbered.sameAs(assertAt(c.b().items.get(0), 1, 10)));
	}
}
