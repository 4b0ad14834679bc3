/*
 * Checks PingHandler and PingTask under Robolectric, collecting the data object of every success
 * and error callback into one list.
 */
package com.galtator.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PingHandlerTest {
	private final List<JSONObject> results = new ArrayList<>();
	/**
	 * Error callbacks add only their data, so both outcomes can be read by index.
	 */
	private final JSCallBack callback = new JSCallBack() {
		@Override
		public void success(JSONObject data, boolean end) {
			results.add(data);
		}

		@Override
		public void error(JSONObject errObject, JSONObject data, boolean end) {
			results.add(data);
		}
	};

	@Test
	public void pingGivesStatusThroughTheCallback() throws Exception {
		PingHandler handler = PingHandler.getInstance(RuntimeEnvironment.getApplication());
		handler.ping("127.0.0.1", callback);
		handler.ping("nonexistent.invalid", callback);
		// Results are read without running the looper, so both must arrive before ping returns.
		assertTrue(results.get(0).getBoolean("status"));
		assertFalse(results.get(1).getBoolean("status"));
	}

	@Test
	public void contextCanBeSetAgainAfterClean() {
		// Passes if cleaning and then setting the context again throws nothing.
		PingHandler handler = PingHandler.getInstance(RuntimeEnvironment.getApplication());
		handler.onClean();
		handler.setmContext(RuntimeEnvironment.getApplication());
	}

	@Test
	public void successAfterAFailureReportsTheCurrentLoss() throws Exception {
		// Presets one probe sent and failed. The loopback probe makes two, so the expected loss is
		// 1 of 2, that is 50.0.
		PingConfig config = new PingConfig();
		config.target = "127.0.0.1";
		config.failTimes = 1;
		config.sentTimes = 1;
		config.maxTimes = 2;
		config.callback = callback;
		new PingTask(RuntimeEnvironment.getApplication(), config).execute();
		// One second of looper time lets the task finish and report.
		com.caldato.networkaddress2.NetworkAddressModuleTest.run(1);
		assertEquals(50.0, results.get(0).getDouble("pingloss"), 0);
	}
}
