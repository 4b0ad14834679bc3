/*
 * Checks GpsListener's script methods under Robolectric by playing the system's part. The shadow
 * LocationManager turns the GPS provider on or off, and the location-settings URI is notified.
 * Each result is reduced to a status/isGpsOn pair, so a whole sequence of reports compares as one
 * string. setUp starts every test with the provider present and enabled and a context asking for
 * change reports.
 */
package com.dorrobex.gpslistener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

@RunWith(RobolectricTestRunner.class)
public class GpsListenerTest {
	private Activity activity;
	private ShadowLocationManager locations;
	private GpsListener module;
	private UZModuleContext context;

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		locations = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		module = new GpsListener(new UZWebView(activity));
		context = new UZModuleContext(new JSONObject("{\"addGpsChange\":true}"));
	}

	/** Plays the system's part: the GPS setting changes and the change is announced. */
	private void switchGps(boolean on) {
		locations.setProviderEnabled(LocationManager.GPS_PROVIDER, on);
		activity.getContentResolver().notifyChange(Settings.Secure.getUriFor(Settings.Secure.LOCATION_PROVIDERS_ALLOWED), null);
		// 600 ms of looper time lets any posted or delayed handling of the change run before the
		// next step.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private String results() throws Exception {
		StringBuilder text = new StringBuilder();
		for (JSONObject result : context.results) {
			JSONObject success = result.getJSONObject("success");
			// For example, two reports give "true/true true/false".
			text.append(success.getBoolean("status")).append('/').append(success.getBoolean("isGpsOn")).append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void addGpsListenerReportsStateAndEachRealChange() throws Exception {
		// The first report is the state at start. The second switch to off is no real change and
		// must send nothing, so three reports are expected.
		module.jsmethod_addGpsListener(context);
		switchGps(false);
		switchGps(false);
		switchGps(true);
		assertEquals("true/true true/false true/true", results());
	}

	@Test
	public void noGpsProviderGivesStatusFalse() throws Exception {
		// With no GPS provider at all, the single report is expected as status false and GPS off.
		locations.removeProvider(LocationManager.GPS_PROVIDER);
		module.jsmethod_addGpsListener(context);
		assertEquals("false/false", results());
	}

	@Test
	public void openGpsSettingStartsLocationSettings() {
		module.jsmethod_openGpsSetting(context);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
	}

	@Test
	public void noChangeIsReportedAfterRemoveOrClean() throws Exception {
		// Removing stops the off change from being reported, and adding again reports the current
		// off state. After onClean the on change is not reported, which leaves two results.
		module.jsmethod_addGpsListener(context);
		module.jsmethod_removeGpsListener(context);
		switchGps(false);
		module.jsmethod_addGpsListener(context);
		module.onClean();
		switchGps(true);
		assertEquals("true/true true/false", results());
	}
}
