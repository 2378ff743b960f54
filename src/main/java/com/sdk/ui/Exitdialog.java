/*
 * Shows a modal exit confirmation. The constructor builds a vertical panel with a centred row of
 * two buttons, exit on the left and continue on the right, and keeps it in mView. Nothing is
 * displayed or wired until onCreate, which the Dialog base runs when the dialog is first shown; it
 * installs mView as content and makes this dialog the click listener of both buttons. Each click
 * is handed to the caller's Exitdialoglistener with the tapped button as argument.
 */
package com.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;

/**
 * Exit confirmation dialog. The caller's listener receives both button clicks and must check the
 * id: LoginLayout.ID_EXIT (116) is exit, LoginLayout.ID_CANCAL (115) is continue.
 */
public class Exitdialog extends Dialog implements View.OnClickListener {
	private View mView;
	private Context mContext;
	private Button btnexit;
	private Button btncancel;
	private Exitdialoglistener mExitdialoglistener;

	/**
	 * Single-method callback; the view it receives is the button that was tapped.
	 */
	public interface Exitdialoglistener {
		public void onClick(View view);

	}

	/**
	 * listener must be non-null, because onClick calls it without a check.
	 */
	public Exitdialog(Context context, Exitdialoglistener listener) {
		super(context);
		this.mContext = context;
		mExitdialoglistener = listener;
		setTitle("退出游戏吗？？");
		LinearLayout mLl = new LinearLayout(context);
		mLl.setOrientation(LinearLayout.VERTICAL);
		mLl.setGravity(Gravity.CENTER);
		mLl.setBackgroundDrawable(BitmapCache.getInstance().getdraw(mContext,
				"img_login_check"));

		TextView exittext = new TextView(mContext);
		exittext.setText("退出游戏吗？？");
		exittext.setTextSize(18);
		exittext.setTextColor(Color.BLACK);
		LinearLayout bl = new LinearLayout(context);
		bl.setOrientation(LinearLayout.HORIZONTAL);
		bl.setGravity(Gravity.CENTER);

		btncancel = new Button(mContext);
		btncancel.setText("继续游戏");
		btncancel.setSingleLine();
		btncancel.setTextSize(17);
		btncancel.setId(LoginLayout.ID_CANCAL);
		btncancel.setTextColor(Color.WHITE);
		btncancel.setBackgroundDrawable(BitmapCache.getStateListDrawableColor(
				0xffff7e00, 0xffe27000, 7, 0));

		btnexit = new Button(mContext);
		btnexit.setText("退出");
		btnexit.setSingleLine();
		btnexit.setTextSize(17);
		btnexit.setId(LoginLayout.ID_EXIT);
		btnexit.setTextColor(Color.WHITE);
		btnexit.setBackgroundDrawable(BitmapCache.getStateListDrawableColor(
				0xff94c500, 0xff7da600, 7, 0));

		// Both buttons share these params; weight 1 on each splits the row evenly, and the 10 dp
		// side margins separate them.
		LinearLayout.LayoutParams btnparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		btnparams.setMargins(DimensionUtil.dip2px(mContext, 10),
				DimensionUtil.dip2px(mContext, 0),
				DimensionUtil.dip2px(mContext, 10), 0);
		btnparams.weight = 1;
		bl.addView(btnexit, btnparams);
		bl.addView(btncancel, btnparams);
		// The row's width comes from compatibleToWidth and its height is a fixed 50 dp.
		LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
				DimensionUtil.compatibleToWidth(mContext, 360),
				DimensionUtil.dip2px(mContext, 50));
		mParams.setMargins(DimensionUtil.dip2px(mContext, 10),
				DimensionUtil.dip2px(mContext, 15),
				DimensionUtil.dip2px(mContext, 10),
				DimensionUtil.dip2px(mContext, 10));
		mLl.addView(bl, mParams);
		mView = mLl;

	}

	@Override
	public void onClick(View view) {
		mExitdialoglistener.onClick(view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Content and listeners are attached here rather than in the constructor, so they take
		// effect from the first show.
		setContentView(mView);
		btnexit.setOnClickListener(this);
		btncancel.setOnClickListener(this);
	}

}
