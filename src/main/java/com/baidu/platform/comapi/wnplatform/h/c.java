package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;

/**
 * Overlay of numbered waypoint markers; one shared instance, and each call to the array method
 * replaces all markers it held.
 */
public class c extends ItemizedOverlay {
	private View b;
    private TextView c_3;
    private ImageView d;
    private Context e;
    
    private static class a {
        static final c a = new c();
    }
    
    /**
     * 获取序号覆盖物实例
     */
    public static c b() {
        // Lazily created once through the holder class.
        return c.a.a;
    }

    /**
     * 私有构造函数
     */
    private c() {
        super(null, b_2.a().J().a());
    }
    
    /**
     * x, y and index are read by the same index, so y and index must be at least as long as x.
     */
    public void a(Context context, int[] x, int[] y, int[] index) {
    	this.e = context;
    	// The single Bundle is reused; each pass overwrites all three keys before it is read.
    	Bundle param=new Bundle();
		 //在添加标注前，先清除全部原先的标注点
		removeAll();
		for (int i = 0; i < x.length; i++) {
			param.putDouble("x", x[i]);
			param.putDouble("y", y[i]);
			param.putInt("index", index[i]);
			a(context, param);
		}
    }
    
    /**
     * Coordinates go in as (y, x): y is latitude, x longitude. A point whose icon fails is
     * skipped.
     */
    private void a(Context context, Bundle param) {
        double x = param.getDouble("x");
        double y = param.getDouble("y");
        int index = param.getInt("index");
        com.baidu.platform.comapi.wnplatform.d.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:"+ index);
        GeoPoint gp = new GeoPoint(y, x);
        LatLng latLng = new LatLng(y, x);
        MarkerOptions option = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = a(context, index);
        if (bitmapDescriptor != null) {
        	option.icon(bitmapDescriptor);
        	option.position(latLng);
        	addItem(option);
        }
    }
    
    // 将布局绘制成位图作为标注图标
    private BitmapDescriptor a(Context context, int index) {
        try {
            // Non-Activity contexts throw on this cast and yield a null icon, so no marker is
            // added.
            final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            b = inflater.inflate(2130903055, null);
            c_3 = (TextView) b.findViewById(R.id.info);
            d = (ImageView) b.findViewById(com.app.hxg.R.id.index_layout);
            // Only when the platform state reads 2 does the marker show its number; in every other
            // state every marker shows the same fixed label.
            if (a_2.a().h() == 2) {
            	c_3.setText("" + index);
            } else {
            	c_3.setText("途");
            }
            b.setDrawingCacheEnabled(true);
            // An unspecified measure lets the view take its own content size, needed before the
            // drawing cache holds anything.
            b.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                               View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            b.layout(0, 0, b.getMeasuredWidth(), b.getMeasuredHeight());
            b.buildDrawingCache();
            Bitmap drawingCache = b.getDrawingCache(); 
            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(drawingCache);
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
