/*
 * Tells script whether the device offers a GPS location provider and whether it is switched on,
 * and can keep reporting as the location settings change. jsmethod_addGpsListener stores the
 * caller's context, resolves the LocationManager and sends the current state through opencallback.
 * On request it also registers one content observer on the allowed-providers setting, which
 * re-reads the state after each change. Every result goes through opencallback, which drops
 * repeated states, and the observer stays registered until jsmethod_removeGpsListener or onClean
 * removes it.
 */
package com.dorrobex.gpslistener;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.location.LocationManager;
import android.os.Handler;
import android.provider.Settings;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONException;
import org.json.JSONObject;

public class GpsListener extends UZModule {

    /**
     * Makes the next opencallback send even when the state is unchanged. It is reset on each
     * addGpsListener call so that every caller gets an initial report.
     */
    private boolean isFirst = true;
    private ContentObserver mGpsMonitor;
    private LocationManager locationManager;
    private UZModuleContext uzContext;
    /**
     * Last isOpen value sent to script, which opencallback compares against to skip duplicates.
     */
    private boolean isGpsOn = false;
    /**
     * Caches only a positive provider check, so a false result is queried again on each isGps
     * call.
     */
    private boolean isHasGps = false;
    /**
     * 便利构造方法。
     *
     * @param uzWebView 初始化 module 的 WebView 组件
     */
    public GpsListener(UZWebView uzWebView) {
        super(uzWebView);
    }

    @Override
    protected void onClean() {
        super.onClean();
        if (mGpsMonitor == null) return;
        context().getContentResolver().unregisterContentObserver(mGpsMonitor);
        mGpsMonitor = null;
    }

    /**
     * 异步方法
     *
     * @param moduleContext    云端方法必须的参数，包含 module 的参数、回调的方法。
     */
    public void jsmethod_addGpsListener(UZModuleContext moduleContext){
        // Observer events read this field when they fire, so a later addGpsListener call redirects
        // them to the newest context without registering again.
        this.uzContext=moduleContext;
        isFirst = true;
        boolean addGpsChange = moduleContext.optBoolean("addGpsChange", false);

        if (null == locationManager){
            locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        }

        if (isGps()){
            boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            opencallback(true,isGpsOn);
            if (addGpsChange){
                if (mGpsMonitor == null) {
                    mGpsMonitor = new ContentObserver(new Handler()) {
                        @Override
                        public void onChange(boolean selfChange) {
                            super.onChange(selfChange);
                            // The provider state is read 500 ms after the change notice rather
                            // than at once.
                            new Handler().postDelayed(()-> {
                                boolean isGpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                                opencallback(true,isGpsOn);
                            },500);
                        }
                    };
                    context().getContentResolver().registerContentObserver(Settings.Secure.getUriFor(
                            Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false, mGpsMonitor);
                }
            }
        } else {
            // Without a GPS provider the script gets {status:false, isGpsOn:false} and no observer
            // is registered.
            opencallback(false,false);
        }
   }

    public void jsmethod_openGpsSetting(UZModuleContext moduleContext){
        locationManager = (LocationManager) context().getSystemService(Context.LOCATION_SERVICE);
        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public void jsmethod_removeGpsListener(UZModuleContext moduleContext) {
        if (null == mGpsMonitor) return;
        context().getContentResolver().unregisterContentObserver(mGpsMonitor);
        mGpsMonitor = null;
    }


    private void opencallback(boolean status,boolean isOpen) {
        // Example: the first report with GPS on sends {status:true, isGpsOn:true}; a later notice
        // that still reads on sends nothing; one that reads off sends {status:true,
        // isGpsOn:false}.
        if(isFirst||isGpsOn!=isOpen){
            isFirst = false;
            isGpsOn=isOpen;
            JSONObject ret = new JSONObject();
            try {
                ret.put("status", status);
                ret.put("isGpsOn",isOpen);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            uzContext.success(ret, false);
        }
    }

    public boolean isGps(){
        if (isHasGps){
            return isHasGps;
        }else {
            // Relies on locationManager being set, which addGpsListener does before calling here.
            isHasGps = locationManager.getAllProviders().contains(LocationManager.GPS_PROVIDER);
            return isHasGps;
        }

    }

}
