/*
 * Calls NetworkAddressModule's script methods by name under Robolectric and checks the results
 * each context collects. The call helper builds a context from JSON and invokes jsmethod_ plus the
 * name by reflection. It then lets background threads and the main looper run for five seconds of
 * looper time. Network state, traffic counts and page loads are set through Robolectric shadows
 * and the Browser shadow. Ping targets are the loopback address and a .invalid name, which never
 * resolves.
 */
package com.caldato.networkaddress2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.app.hxg.Browser;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.time.Duration;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Browser keeps the WebViewClient the module sets, so a page load can be finished by hand.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.class)
public class NetworkAddressModuleTest {
	private Activity activity;
	private NetworkAddressModule module;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		module = new NetworkAddressModule(new UZWebView(activity));
	}

	/**
	 * An unknown method name fails with NoSuchMethodException from getMethod. The returned list is
	 * the context's own results after the five-second run.
	 */
	static List<JSONObject> call(Object module, String method, String json) throws Exception {
		UZModuleContext context = new UZModuleContext(new JSONObject(json));
		module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, context);
		run(5);
		return context.results;
	}

	/** Lets background work finish and runs the main looper for the given seconds of its clock. */
	public static void run(int seconds) throws InterruptedException {
		// Each step sleeps 10 ms of real time so other threads can progress, then advances the
		// main looper 100 ms. run(1) is ten steps: one second of looper time for about 100 ms of
		// wall time.
		for (int i = 0; i < seconds * 10; i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
	}

	@Test
	public void getGivesAnAddressOtherThanLoopback() throws Exception {
		String address = call(module, "get", "{}").get(0).getJSONObject("success").getString("address");
		// A 127. prefix would be an IPv4 loopback address.
		assertFalse(address.startsWith("127."));
	}

	@Test
	public void connectionAndTypeFollowTheActiveNetwork() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The expected type is that of Robolectric's default active network, as text, because the
		// result holds it as a string.
		String type = String.valueOf(cm.getActiveNetworkInfo().getType());
		assertTrue(call(module, "isNetConnected", "{}").get(0).getJSONObject("success").getBoolean("status"));
		assertEquals(type, call(module, "getNetworkType", "{}").get(0).getJSONObject("success").getString("type"));

		// With no active network, "-1" matches what NetUtils.getNetworkType returns in that case.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(call(module, "isNetConnected", "{}").get(0).getJSONObject("success").getBoolean("status"));
		assertEquals("-1", call(module, "getNetworkType", "{}").get(0).getJSONObject("success").getString("type"));
	}

	@Test
	public void speedsArriveUntilStopped() throws Exception {
		// The zero baseline is set before the listener starts. Then 3 * 1024 bytes arrive, which
		// over one second is 3 KiB per second, the expected "3 kb/s".
		ShadowTrafficStats.setTotalRxBytes(0);
		UZModuleContext context = new UZModuleContext(new JSONObject());
		module.jsmethod_netWorkSpeedListener(context);
		ShadowTrafficStats.setTotalRxBytes(3 * 1024);
		run(1);
		assertEquals("3 kb/s", context.results.get(0).getJSONObject("success").getString("NetWorkSpeed"));
		// Two more seconds bring the total to three results. After stopping, three further seconds
		// must add none.
		run(2);
		module.jsmethod_stopNetWorkSpeedListener(context);
		int count = context.results.size();
		run(3);
		assertEquals(3, count);
		assertEquals(count, context.results.size());
	}

	@Test
	public void titleAndUrlComeBackWhenThePageFinishes() throws Exception {
		// client is static and may still hold a client from an earlier test.
		Browser.client = null;
		// An empty url is expected to send nothing and set no client.
		assertTrue(call(module, "getTitleAndUrl", "{\"url\":\"\"}").isEmpty());
		assertNull(Browser.client);

		UZModuleContext context = new UZModuleContext(new JSONObject("{\"url\":\"http://localhost/a\"}"));
		module.jsmethod_getTitleAndUrl(context);
		// The result is read straight after, with no looper run, so it must arrive during
		// onPageFinished.
		Browser.finishPage(activity, "http://localhost/a", "Page A");
		JSONObject result = context.results.get(0).getJSONObject("success");
		assertEquals("http://localhost/a", result.getString("url"));
		assertEquals("Page A", result.getString("title"));
	}

	@Test
	public void pingReportsReplyNoReplyAndEmptyTarget() throws Exception {
		// The loopback target expects status true, the unresolvable one status false, and an empty
		// target error code 6.
		assertTrue(call(module, "ping", "{\"target\":\"127.0.0.1\"}").get(0).getJSONObject("success").getBoolean("status"));
		assertFalse(call(module, "ping", "{\"target\":\"nonexistent.invalid\"}").get(0).getJSONObject("success").getBoolean("status"));
		assertEquals(6, call(module, "ping", "{\"target\":\"\"}").get(0).getJSONObject("err").getInt("code"));
	}

	@Test
	public void pingTestSendsOneResultPerProbe() throws Exception {
		// time 3 asks for three probes with one result each. The last result carries the totals:
		// three successes, no failures, zero loss and ttl "64". Its avgtime number, the part
		// before the space, must be sumtime / 3 within 0.01.
		List<JSONObject> results = call(module, "pingTest", "{\"target\":\"127.0.0.1\",\"time\":3}");
		assertEquals(3, results.size());
		JSONObject last = results.get(2).getJSONObject("success");
		assertEquals(3, last.getInt("successtimes"));
		assertEquals(0, last.getInt("failtimes"));
		assertEquals(0.0, last.getDouble("pingloss"), 0);
		assertEquals("64", last.getString("ttl"));
		assertEquals(last.getDouble("sumtime") / 3, Double.parseDouble(last.getString("avgtime").split(" ")[0]), 0.01);

		assertEquals(6, call(module, "pingTest", "{\"target\":\"\"}").get(0).getJSONObject("err").getInt("code"));
		// With two failed probes, the second result is an error with code 2 and failtimes 2 in its
		// error object.
		results = call(module, "pingTest", "{\"target\":\"nonexistent.invalid\",\"time\":2}");
		assertEquals(2, results.size());
		assertEquals(2, results.get(1).getJSONObject("err").getInt("code"));
		assertEquals(2, results.get(1).getJSONObject("error").getInt("failtimes"));
	}
}
