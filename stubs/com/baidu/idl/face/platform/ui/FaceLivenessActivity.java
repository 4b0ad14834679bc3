// Stand-in for the face SDK's liveness screen: onLivenessCompletion is the detector's entry; it
// reports the status through onRefreshView and, on OK, marks completion and hands over the images.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceLivenessActivity extends Activity {
    protected boolean mIsCompletion;

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> imgFileMap, int currentLivenessCount) {
        onRefreshView(status, message, currentLivenessCount);
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
            List<Map.Entry<String, ImageInfo>> best = new ArrayList<>(base64ImageMap.entrySet());
            compileSaveImg(best, best.isEmpty() ? null : best.get(0).getValue().toString());
        }
    }

    protected void onRefreshView(FaceStatusNewEnum status, String message, int currentLivenessCount) {
    }

    protected void compileSaveImg(List<Map.Entry<String, ImageInfo>> bestImage, String videoBase64) {
    }
}
