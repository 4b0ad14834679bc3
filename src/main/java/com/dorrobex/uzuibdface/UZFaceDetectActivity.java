/*
 * Runs the face-collection screen of the base detection activity and turns its events into results
 * for script, all sent with the static detectCallback context. Each status refresh is mapped in
 * onRefreshView to a numeric code and sent through callBack. When the best images are ready,
 * compileSaveImg sends them with status 0, and a completed OK detection finishes the screen.
 * detectCallback must be set for results to reach script, close works through the static
 * detectActivity handle, and onDestroy sets both back to null.
 */
package com.dorrobex.uzuibdface;

import android.os.Bundle;

import com.dorrobex.uzuibdface.Utils.LogUtil;
import com.dorrobex.uzuibdface.Utils.MouleUtil;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：人脸采集界面类，将检测状态通过 detectCallback 回传给模块
 */

public class UZFaceDetectActivity extends FaceDetectActivity {

    /**
     * Static so the module can close the screen. It is cleared on destroy, so no finished screen
     * is kept.
     */
    public static UZFaceDetectActivity detectActivity;
    /**
     * Read at every send rather than captured, so replacing it redirects all later events of the
     * open screen.
     */
    public static UZModuleContext detectCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this instance so the static close can reach it.
        detectActivity=this;

    }

    /**
     * Does nothing when no screen is registered, for example before onCreate or after onDestroy.
     */
    public static void close(){
        if(detectActivity!=null){
            detectActivity.finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> imgFileMap) {
        super.onDetectCompletion(status, message, base64ImageMap, imgFileMap);
        // The screen finishes only on an OK status while the inherited mIsCompletion flag is set;
        // any other completion leaves it open.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {

            finish();
        }
    }

    @Override
    protected void onRefreshView(FaceStatusNewEnum status, String message) {
        super.onRefreshView(status, message);
        // Maps each status to the code script receives: 1–4 for pitch or yaw out of range, 9 for
        // blur, 10–16 for occluded face parts, 20–25 for liveness actions, 27 for liveness
        // complete and 36 for timeout. For example, DetectRemindCodeOcclusionNose sends
        // {status:12}.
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
            // OK is the one case that sends no callback; only the log line runs.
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
            // Every status not listed above is sent as 6, so script cannot tell those statuses
            // apart.
            default:
                callBack(6);
                LogUtil.logi("default");
                break;

        }

    }

    /**
     * Sends every chosen best image together with videoBase64 in one success result.
     */
    @Override
    protected void compileSaveImg(List<Map.Entry<String, ImageInfo>> bestImage, String videoBase64) {
        super.compileSaveImg(bestImage, videoBase64);
        HashMap<String, Object> ret = new HashMap<>();
        JSONArray jsonArray = new JSONArray();

        // Each best image becomes one {key, value} object in jsonArray, sent as imageStrs.
        for (Map.Entry<String, ImageInfo> entry : bestImage) {

            JSONObject jo = new JSONObject();
            try {
                jo.put("key", entry.getKey());
                jo.put("value", entry.getValue());
                jsonArray.put(jo);
            } catch (JSONException e) {
                // An entry whose put fails is logged and left out, so imageStrs can hold fewer
                // items than bestImage.
                e.printStackTrace();
            }
        }

        // imageStrs is the array built above and bestImageStr is videoBase64 unchanged. Status 0
        // is never sent by onRefreshView, so script can tell this result apart.
        ret.put("imageStrs", jsonArray);
        ret.put("bestImageStr", videoBase64);
        ret.put("status", 0);
        MouleUtil.succes(detectCallback, ret, false);
    }

    /**
     * Wraps a single code as {status: code} and sends it with the current detectCallback.
     */
    private void callBack(int code){
        HashMap<String, Object> ret = new HashMap<>();
        ret.put("status", code);
        MouleUtil.succes(detectCallback, ret, false);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both statics means close does nothing afterwards and later sends see a null
        // context, so the next screen needs detectCallback set again.
        detectCallback=null;
        detectActivity=null;
    }
}
