/*
 * Shows route guide markers as one map overlay, shared through a single instance that is built
 * lazily. The array method clears the overlay. For each point whose kind is known, it fills one
 * reused Bundle with the coordinates and the two icon resources for that kind, then passes it to
 * the Bundle method. That method builds a LatLng and draws the icon: it inflates a marker layout,
 * sets its two images and renders the laid-out view to a bitmap.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.model.RouteGuideKind;
import com.baidu.platform.comapi.walknavi.b_2;
import com.app.hxg.R;

public class a extends ItemizedOverlay {
	private View markerView;
    private ImageView upIcon;
    private ImageView downIcon;
    private Context context;
    
    /**
     * The nested class delays building the instance until b() is first called, and class
     * initialization runs that build only once.
     */
    private static class Holder {
        static final a instance = new a();
    }
    
    /**
     * 获取导航线路覆盖物实例
     */
    public static a b() {
        return Holder.instance;
    }

    /**
     * 私有构造函数
     */
    private a() {
        super(null, b_2.a().J().a());
    }
    
    /**
     * y and type are read at the same index as x, so each needs at least x.length entries. A type
     * equal to or above the number of RouteGuideKind values is skipped and gets no marker.
     */
    public void a(Context context, int[] x, int[] y, int[] type) {
    	this.context = context;
    	Bundle param=new Bundle();
		 //在添加标注前，先清除全部原先的标注点
		removeAll();
		for (int i = 0; i < x.length; i++) {
			param.putDouble("x", x[i]);
			param.putDouble("y", y[i]);
			if (type[i] < RouteGuideKind.values().length) {
				int[] icons = com.baidu.platform.comapi.walknavi.g.b.c.a(RouteGuideKind.values()[type[i]]);
				param.putInt("upResId", icons[0]);
				param.putInt("downResId", icons[1]);
				a(context, param);
			}
		}
		// The shared instance keeps neither the screen nor the last view drawn from it.
		this.context = null;
		markerView = null;
		upIcon = null;
		downIcon = null;
    }
    
    /**
     * x is the longitude and y the latitude, so the point is built as (y, x). The point is
     * dropped with no marker when its icon cannot be drawn.
     */
    public void a(Context context, Bundle param) {
        double x = param.getDouble("x");
        double y = param.getDouble("y");
        int upRes = param.getInt("upResId");
        int downRes = param.getInt("downResId");
        LatLng latLng = new LatLng(y, x);
        MarkerOptions option = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = drawIcon(context, upRes, downRes);
        if (bitmapDescriptor != null) {
        	option.icon(bitmapDescriptor);
        	option.position(latLng);
        	addItem(option);
        }
    }
    
    // 将布局绘制成位图作为标注图标
    private BitmapDescriptor drawIcon(Context context, int upRes, int downRes) {
        try {
            // A context that is not an Activity fails this cast. The catch below turns that, or
            // any inflate failure, into null, so the point is dropped.
            final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            markerView = inflater.inflate(R.layout.route_guide_marker, null);
            upIcon = markerView.findViewById(R.id.inputEdit);
            upIcon.setImageResource(upRes);
            downIcon = markerView.findViewById(R.id.inputLayout);
            downIcon.setImageResource(downRes);
            markerView.setDrawingCacheEnabled(true);
            // UNSPECIFIED in both directions lets the view take its natural size. Layout must then
            // run with that size, or the drawing cache has nothing to draw.
            markerView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                               View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            markerView.buildDrawingCache();
            return BitmapDescriptorFactory.fromBitmap(markerView.getDrawingCache());
        } catch (Exception e) {
            return null;
        }
    }
}
