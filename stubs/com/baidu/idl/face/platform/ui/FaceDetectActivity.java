// Stand-in for the face SDK's collection screen: onDetectCompletion is the detector's entry; it
// reports the status through onRefreshView and, on OK, marks completion and hands over the images.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceDetectActivity extends Activity {
    protected boolean mIsCompletion;

    public void onDetectCompletion(FaceStatusNewEnum status, String message,
                                   HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> imgFileMap) {
        onRefreshView(status, message);
        if (status == FaceStatusNewEnum.OK) {
            mIsCompletion = true;
            List<Map.Entry<String, ImageInfo>> best = new ArrayList<>(base64ImageMap.entrySet());
            compileSaveImg(best, best.isEmpty() ? null : best.get(0).getValue().toString());
        }
    }

    protected void onRefreshView(FaceStatusNewEnum status, String message) {
    }

    protected void compileSaveImg(List<Map.Entry<String, ImageInfo>> bestImage, String videoBase64) {
    }
}
