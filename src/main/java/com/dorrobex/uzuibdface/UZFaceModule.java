/*
 * Script methods that open the face capture or liveness screen and that close both. Each open
 * method stores the caller's context in a static field of the target screen before starting it,
 * overwriting any earlier one. So only the latest caller's context stays set for that screen.
 * Close calls each screen's static close.
 */
package com.dorrobex.uzuibdface;

import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

/**
 * 功能：人脸模块，设置回调后启动人脸采集或活体检测界面，并可关闭界面
 */
public class UZFaceModule extends UZModule {

    public UZFaceModule(UZWebView webView) {
        super(webView);
    }

    /**
     * 启动人脸采集界面，检测状态与图片回传给 moduleContext
     */
    public void jsmethod_faceDetect(UZModuleContext moduleContext) {
        UZFaceDetectActivity.detectCallback = moduleContext;
        startActivity(new Intent(context(), UZFaceDetectActivity.class));
    }

    /**
     * 启动活体检测界面，检测状态与图片回传给 moduleContext
     */
    public void jsmethod_faceLiveness(UZModuleContext moduleContext) {
        UZFaceLivenessActivity.livenessCallback = moduleContext;
        startActivity(new Intent(context(), UZFaceLivenessActivity.class));
    }

    /**
     * 关闭两个界面
     */
    public void jsmethod_close(UZModuleContext moduleContext) {
        UZFaceDetectActivity.close();
        UZFaceLivenessActivity.close();
    }
}
