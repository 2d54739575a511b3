/*
 * Shows one port as a square tile: a white, padded RelativeLayout holds an image and a centred
 * white number label on top of it. setCode puts the port code on the label. setPstate picks the
 * tile image from the state value. setPointSize resizes the image and the label to a square of
 * that many pixels. A caller builds the tile with a context and handler, then sets the code, state
 * and size.
 */
package com.mc.resourcesv2.auto.views.oltpoint;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvibex.oss2.R;
import com.mc.resourcesv2.bean.PointInfoBean;

public class Point extends FrameLayout {
	private ImageView pointImage = null;
	private TextView pointNumber = null;
	private Button onc_sty = null;
	/**
	 * Last value passed to setPstate. Only 3 and 10 have their own images; every other value shows
	 * port_0.
	 */
	private int pstate = 0;
	private String code = "";
	private int pointSize = 0;
	public PointInfoBean point = null;

	private Context mContext = null;
	private Handler mHandler = null;

	public ViewGroup.LayoutParams viewP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
	RelativeLayout lin = null;

	public Point(Context context,Handler handler) {
		super(context);
		mContext = context;
		mHandler = handler;

		lin = new RelativeLayout(this.getContext());
		lin.setGravity(Gravity.CENTER);
		lin.setBackgroundColor(Color.WHITE);

		pointImage = new ImageView(this.getContext());
		// 设置布局大小属性
		pointImage.setLayoutParams(viewP);

		pointNumber = new TextView(this.getContext());
		pointNumber.setLayoutParams(viewP);
		pointNumber.setTextSize(20);
		pointNumber.setTextColor(Color.WHITE);
		pointNumber.setGravity(Gravity.CENTER);
		pointNumber.setId(R.id.olt_point_id);

		// Both children fill the RelativeLayout with a 10-pixel margin on every side, inside the
		// 12-pixel padding set on lin, so the label lies exactly over the image.
		FrameLayout.LayoutParams lpl = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		lpl.setMargins(10, 10, 10, 10);
		pointImage.setScaleType(ScaleType.FIT_XY);
		lin.setPadding(12, 12, 12, 12);

		lin.addView(pointImage, lpl);
		// The label is added after the image, so it is drawn on top of it.
		lin.addView(pointNumber, lpl);
	    lin.setId(0x85);
		addView(lin);
	};

	public int getPstate() {
		return pstate;
	}

	public void setPstate(int pstate) {
		this.pstate = pstate;
		// The drawable is looked up by name at runtime in the package "com.mc.resourcesv2" rather
		// than through R, so renaming the port_3, port_10 or port_0 drawables breaks this
		// silently.
		if (pstate==3){
			pointImage
					.setImageResource(
							getResources().getIdentifier(
									"port_3",
									"drawable",
									"com.mc.resourcesv2"));
		}
		else if (pstate==10){
			pointImage
					.setImageResource(
							getResources().getIdentifier(
									"port_10",
									"drawable",
									"com.mc.resourcesv2"));
		}
		else {
			pointImage
					.setImageResource(
							getResources().getIdentifier(
									"port_0",
									"drawable",
									"com.mc.resourcesv2"));
		}
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;

		pointNumber.setText(code);
		// The tag carries the same code as the visible text, so code that holds only this TextView
		// (found by R.id.olt_point_id) can read the code back.
		pointNumber.setTag(code);
	}

	public int getPointSize() {
		return pointSize;
	}

	public void setPointSize(int pointSize) {
		this.pointSize = pointSize;
		// onc_sty is never created in this view
		if (onc_sty != null) {
			onc_sty.setLayoutParams(new FrameLayout.LayoutParams(pointSize, pointSize));
		}
		// These plain RelativeLayout params replace the margin-bearing lpl set in the constructor,
		// so after a call the 10-pixel margins are gone and both children are exactly pointSize by
		// pointSize pixels.
		pointImage.setLayoutParams(new RelativeLayout.LayoutParams(pointSize, pointSize));
		pointNumber.setLayoutParams(new RelativeLayout.LayoutParams(pointSize, pointSize));
	}

}
