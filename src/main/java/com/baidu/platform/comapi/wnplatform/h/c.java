/*
 * Shows waypoint markers as one map overlay, shared through a single instance that is built
 * lazily. The array method clears the overlay. For each position, it puts the point's coordinates
 * and index into one reused Bundle and passes it to the private Bundle method. That method logs
 * the point, builds a LatLng with y as latitude and x as longitude, and adds a marker only when
 * drawIcon returns a bitmap. drawIcon inflates the waypoint layout, sets its text and renders the
 * laid-out view to a bitmap.
 */
package com.baidu.platform.comapi.wnplatform.h;

import android.app.Activity;
import android.content.Context;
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
import com.baidu.platform.comapi.walknavi.b_2;
import com.baidu.platform.comapi.wnplatform.a_2;

public class c extends ItemizedOverlay {
	private View markerView;
    private TextView indexText;
    private ImageView indexImage;
    private Context context;
    
    private static class Holder {
        static final c instance = new c();
    }
    
    /**
     * 获取序号覆盖物实例
     */
    public static c b() {
        return Holder.instance;
    }

    /**
     * 私有构造函数
     */
    private c() {
        super(null, b_2.a().J().a());
    }
    
    /**
     * y and index are read at the same position as x, so each needs at least x.length entries.
     * Every key is rewritten for each point, so no value carries over from the previous one.
     */
    public void a(Context context, int[] x, int[] y, int[] index) {
    	this.context = context;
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
    
    private void a(Context context, Bundle param) {
        double x = param.getDouble("x");
        double y = param.getDouble("y");
        int index = param.getInt("index");
        com.baidu.platform.comapi.wnplatform.d.a.a("tag", "addItem:lng:" + x + "lat:" + y + "index:"+ index);
        LatLng latLng = new LatLng(y, x);
        MarkerOptions option = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = drawIcon(context, index);
        if (bitmapDescriptor != null) {
        	option.icon(bitmapDescriptor);
        	option.position(latLng);
        	addItem(option);
        }
    }
    
    // 将布局绘制成位图作为标注图标
    private BitmapDescriptor drawIcon(Context context, int index) {
        try {
            final LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            markerView = inflater.inflate(com.app.hxg.R.layout.waypoint_marker, null);
            indexText = markerView.findViewById(R.id.info);
            indexImage = markerView.findViewById(com.app.hxg.R.id.index_layout);
            // When a_2.a().h() returns 2, the text is the point's own index, for example 3 for
            // index 3. Any other result gives every marker the same fixed character.
            if (a_2.a().h() == 2) {
            	indexText.setText("" + index);
            } else {
            	indexText.setText("途");
            }
            markerView.setDrawingCacheEnabled(true);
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
