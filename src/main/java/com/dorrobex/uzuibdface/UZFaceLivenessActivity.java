/*
 * Runs the liveness-check screen of the base liveness activity and reports its progress to script
 * through the static livenessCallback context. onRefreshView maps each status to a numeric code,
 * compileSaveImg sends the best images with status 0, and an OK completion finishes the screen.
 * The currentLivenessCount values from the base class are passed on to the superclass but never
 * sent to script. livenessActivity lets the static close finish the open screen, and onDestroy
 * sets both statics to null.
 */
package com.dorrobex.uzuibdface;

import android.os.Bundle;

import com.dorrobex.uzuibdface.Utils.LogUtil;
import com.dorrobex.uzuibdface.Utils.MouleUtil;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：活体检测界面类，将检测状态通过 livenessCallback 回传给模块
 */

public class UZFaceLivenessActivity extends FaceLivenessActivity {

    /**
     * Static handle so the module can close this screen. It is cleared on destroy, so no finished
     * instance is kept.
     */
    public static UZFaceLivenessActivity livenessActivity;
    /**
     * Read at every send, so results go to whatever context it holds at that moment; onDestroy
     * sets it to null.
     */
    public static UZModuleContext livenessCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stored only after super.onCreate, so close does nothing until the base screen has been
        // created.
        livenessActivity=this;
    }

    /**
     * Does nothing when no screen is registered, for example after onDestroy has cleared the
     * handle.
     */
    public static void close(){
        if(livenessActivity!=null){
            livenessActivity.finish();
        }
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> imgFileMap, int currentLivenessCount) {
        super.onLivenessCompletion(status, message, base64ImageMap, imgFileMap, currentLivenessCount);
        // Only an OK status with the inherited mIsCompletion flag set closes the screen; other
        // completions leave it running.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            finish();
        }
    }

    @Override
    protected void onRefreshView(FaceStatusNewEnum status, String message, int currentLivenessCount) {
        super.onRefreshView(status, message, currentLivenessCount);
        // Uses the same code table as the detection screen: 1–4 for pose out of range, 9 for blur,
        // 10–16 for occlusion, 20–25 for the requested liveness action, 27 for all actions done
        // and 36 for timeout. For example, FaceLivenessActionTypeLiveMouth sends {status:21}.
        switch (status) {
            case DetectRemindCodeOcclusionLeftEye:
                callBack(10);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionRightEye:
                callBack(11);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionNose:
                callBack(12);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionMouth:
                callBack(13);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionLeftContour:
                callBack(14);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionRightContour:
                callBack(15);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeOcclusionChinContour:
                callBack(16);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeTimeout:
                callBack(36);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodeImageBlured:
                callBack(9);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            case DetectRemindCodePitchOutofDownRange:
                callBack(1);
                LogUtil.logi("Detect_PitchOutOfDownMaxRange");
                break;
            case DetectRemindCodePitchOutofUpRange:
                callBack(2);
                LogUtil.logi("Detect_PitchOutOfUpMaxRange");
                break;
            case DetectRemindCodeYawOutofLeftRange:
                callBack(3);
                LogUtil.logi("Detect_PitchOutOfLeftMaxRange");
                break;
            case DetectRemindCodeYawOutofRightRange:
                callBack(4);
                LogUtil.logi("Detect_PitchOutOfRightMaxRange");
                break;
            // No callback is sent for OK; the status is only logged.
            case OK:
                LogUtil.logi("ok");
                break;
            case FaceLivenessActionTypeLiveEye:
                callBack(20);
                LogUtil.logi("Liveness_Eye");
                break;
            case FaceLivenessActionTypeLiveMouth:
                callBack(21);
                LogUtil.logi("Liveness_Mouth");
                break;
            case FaceLivenessActionTypeLiveYawLeft:
                callBack(22);
                LogUtil.logi("Liveness_HeadLeft");
                break;
            case FaceLivenessActionTypeLiveYawRight:
                callBack(23);
                LogUtil.logi("Liveness_HeadRight");
                break;
            case FaceLivenessActionTypeLivePitchUp:
                callBack(24);
                LogUtil.logi("Liveness_HeadUp");
                break;
            case FaceLivenessActionTypeLivePitchDown:
                callBack(25);
                LogUtil.logi("Liveness_HeadDown");
                break;
            case FaceLivenessActionComplete:
                callBack(27);
                LogUtil.logi("liveness ok");
                break;
            // Any status without its own case reaches script as 6.
            default:
                callBack(6);
                LogUtil.logi("default");
                break;

        }

    }

    /**
     * Runs after the base class picks the best images and sends them all in one result.
     */
    @Override
    protected void compileSaveImg(List<Map.Entry<String, ImageInfo>> bestImage, String videoBase64) {
        super.compileSaveImg(bestImage, videoBase64);
        HashMap<String, Object> ret = new HashMap<>();
        JSONArray jsonArray = new JSONArray();

        // Each entry becomes one {key, value} object in imageStrs, while bestImageStr carries
        // videoBase64.
        for (Map.Entry<String, ImageInfo> entry : bestImage) {

            JSONObject jo = new JSONObject();
            try {
                jo.put("key", entry.getKey());
                jo.put("value", entry.getValue());
                jsonArray.put(jo);
            } catch (JSONException e) {
                // A failed put is logged and the entry skipped, so the array can be shorter than
                // bestImage.
                e.printStackTrace();
            }
        }

        // Result shape: imageStrs holds one {key, value} object per kept entry, bestImageStr is
        // videoBase64 and status is 0, a code that onRefreshView never sends.
        ret.put("imageStrs", jsonArray);
        ret.put("bestImageStr", videoBase64);
        ret.put("status", 0);
        MouleUtil.succes(livenessCallback, ret, false);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Sends just {status: code} with the current livenessCallback; no message or count goes with
     * it.
     */
    private void callBack(int code){
        HashMap<String, Object> ret = new HashMap<>();
        ret.put("status", code);
        MouleUtil.succes(livenessCallback, ret, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, close finds no screen and sends see a null context until livenessCallback is
        // set again.
        livenessCallback=null;
        livenessActivity=null;
    }

}
