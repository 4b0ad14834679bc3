/*
 * Opens the face capture and liveness screens through UZFaceModule under Robolectric and feeds
 * statuses into their completion methods. start checks that the module started the expected screen
 * and builds that screen from the same intent, and every callback lands in ctx. runJob holds the
 * checks both screens share. Reminder statuses give numeric codes and leave the screen open. OK
 * gives one final result with the images and finishes the screen.
 */
package com.dorrobex.uzuibdface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiConsumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FaceScreensTest {
    private Activity host;
    private UZFaceModule module;
    /**
     * The module stores this context in the opened screen's static callback field before starting
     * it, so results come back here.
     */
    private final UZModuleContext ctx = new UZModuleContext(new JSONObject());

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        module = new UZFaceModule(new UZWebView(host));
    }

    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // Takes the next intent the host started; the class-name check fails if the module started
        // any other screen.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup takes the screen through create, start and resume with the module's own intent.
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The callback as the script gets it (serialized JSON). */
    private JSONObject sent(int i) throws Exception {
        // Parsing the toString output checks what survives serialization, for example that
        // imageStrs arrives as a real JSON array.
        return new JSONObject(ctx.results.get(i).toString()).getJSONObject("success");
    }

    private void runJob(Activity screen, BiConsumer<FaceStatusNewEnum, HashMap<String, ImageInfo>> entry)
            throws Exception {
        // Each reminder status is expected as its own result: the left-eye occlusion as code 10
        // and no face detected as 6.
        entry.accept(FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye, null);
        entry.accept(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, null);
        assertEquals(10, sent(0).getInt("status"));
        assertEquals(6, sent(1).getInt("status"));
        assertFalse(screen.isFinishing());

        HashMap<String, ImageInfo> images = new HashMap<>();
        // HashMap order is not fixed, so the key=value pairs are compared as a set.
        images.put("bestImage0", new ImageInfo("QUFB"));
        images.put("bestImage1", new ImageInfo("QkJC"));
        entry.accept(FaceStatusNewEnum.OK, images);
        assertEquals(3, ctx.results.size()); // OK sends no code, only the final result
        JSONObject last = sent(2);
        assertEquals(0, last.getInt("status"));
        JSONArray strs = last.getJSONArray("imageStrs");
        Set<String> got = new HashSet<>();
        for (int i = 0; i < strs.length(); i++) {
            got.add(strs.getJSONObject(i).getString("key") + "=" + strs.getJSONObject(i).getString("value"));
        }
        assertEquals(Set.of("bestImage0=QUFB", "bestImage1=QkJC"), got);
        // bestImageStr must equal the value of the first imageStrs entry, whichever key that is.
        assertEquals(strs.getJSONObject(0).getString("value"), last.getString("bestImageStr"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void detectScreenReportsCodesAndImages() throws Exception {
        module.jsmethod_faceDetect(ctx);
        UZFaceDetectActivity screen = start(UZFaceDetectActivity.class).get();
        // The same map is passed as both image arguments.
        runJob(screen, (s, m) -> screen.onDetectCompletion(s, "", m, m));
    }

    @Test
    public void livenessScreenReportsCodesAndImages() throws Exception {
        module.jsmethod_faceLiveness(ctx);
        UZFaceLivenessActivity screen = start(UZFaceLivenessActivity.class).get();
        runJob(screen, (s, m) -> screen.onLivenessCompletion(s, "", m, m, 1));
    }

    @Test
    public void closeFinishesBothScreens() {
        // Both screens are open at once. One close call must finish both through the static close
        // of each activity.
        module.jsmethod_faceDetect(ctx);
        UZFaceDetectActivity detect = start(UZFaceDetectActivity.class).get();
        module.jsmethod_faceLiveness(ctx);
        UZFaceLivenessActivity liveness = start(UZFaceLivenessActivity.class).get();
        module.jsmethod_close(new UZModuleContext(new JSONObject()));
        assertTrue(detect.isFinishing());
        assertTrue(liveness.isFinishing());
    }

    @Test
    public void destroyedScreenSendsNothing() {
        module.jsmethod_faceDetect(ctx);
        ActivityController<UZFaceDetectActivity> screen = start(UZFaceDetectActivity.class);
        // After destroy a completion must send nothing. MouleUtil.succes returns without sending
        // when its context is null.
        screen.pause().stop().destroy();
        screen.get().onDetectCompletion(FaceStatusNewEnum.DetectRemindCodeTimeout, "", null, null);
        assertTrue(ctx.results.isEmpty());
    }
}
