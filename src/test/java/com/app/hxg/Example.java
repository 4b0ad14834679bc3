package com.app.hxg;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: plays the module host under Robolectric. Reads script calls, one a line
 * ("ModuleClass method {json}"), from the file named by -Dcalls, builds each module once with a
 * UZWebView on an activity, calls its jsmethod_method with a context made from the JSON, and prints
 * every callback as it comes while the main looper and background work run for a few seconds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Browser.class)
public class Example {

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Map<String, UZModule> modules = new HashMap<>();
		String calls = System.getProperty("calls", "src/test/java/com/app/hxg/calls.txt");
		for (String line : Files.readAllLines(Paths.get(calls))) {
			// At most three parts, so the JSON may itself contain spaces.
			String[] call = line.trim().split("\\s+", 3);
			if (call[0].isEmpty() || call[0].startsWith("#")) continue;
			System.out.println("> " + line.trim());
			UZModule module = modules.get(call[0]);
			if (module == null) {
				// The class name must be fully qualified and the class must have a (UZWebView)
				// constructor. Instances are reused, so state carries from line to line.
				module = (UZModule) Class.forName(call[0]).getConstructor(UZWebView.class).newInstance(new UZWebView(activity));
				modules.put(call[0], module);
			}
			JSONObject params = new JSONObject(call.length > 2 ? call[2] : "{}");
			// Cleared so that a client left by an earlier line isn't finished for this one.
			Browser.client = null;
			module.getClass().getMethod("jsmethod_" + call[1], UZModuleContext.class).invoke(module, new UZModuleContext(params) {
				@Override
				protected void onResult(JSONObject result) {
					System.out.println("  " + call[1] + " <- " + result);
				}
			});
			// Only getTitleAndUrl waits for a page; finishing it here plays the part of the load.
			if (call[1].equals("getTitleAndUrl") && Browser.client != null) {
				Browser.finishPage(activity, params.optString("url"), "Example page");
			}
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("  started " + started);
			}
			// Thirty rounds of 20 ms real sleep for background threads, then 100 ms of looper
			// time, giving about 3 s of looper time.
			for (int i = 0; i < 30; i++) {
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			}
		}
	}
}
