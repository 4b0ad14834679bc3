/*
 * Sends a result map back to the script as a JSON object through the module context, and does
 * nothing when that context is null.
 */
package com.dorrobex.uzuibdface.Utils;

import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 功能：模块回调工具类
 */
public class MouleUtil {

    /**
     * 将 map 作为 JSON 对象回传成功结果；界面销毁后回调已清空（为 null），此时不再回传
     */
    public static void succes(UZModuleContext moduleContext, HashMap<String, Object> ret, boolean end) {
        if (moduleContext == null) {
            return;
        }
        moduleContext.success(new JSONObject(ret), end);
    }
}
