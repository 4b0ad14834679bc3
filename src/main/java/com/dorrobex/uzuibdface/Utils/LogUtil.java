/*
 * Writes info-level messages to the Android log under one fixed tag.
 */
package com.dorrobex.uzuibdface.Utils;

import android.util.Log;

/**
 * 功能：日志工具类
 */
public class LogUtil {

    private static final String TAG = "uzuibdface";

    /**
     * 输出 info 级别日志
     */
    public static void logi(String msg) {
        Log.i(TAG, msg);
    }
}
