/*
 * Builds a full-screen payment chooser. A dimmed backdrop centres a fixed-width panel holding a
 * title bar with a logo and back button, then a scrollable area with the product name, the amount
 * and two tappable payment tiles. The whole tree is built once in initUI, which the constructor
 * calls, so every field it fills is ready before any setter runs. Taps on the two tiles reach this
 * view's onClick and are passed on to whatever listener setMbtnListener stored. Taps on the back
 * button go to the hosting context until setButtonClickListener replaces that listener.
 */
package com.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdk.model.PaymentInfo;
import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;

public class ChargeLayout extends LinearLayout implements
		android.view.View.OnClickListener {
	protected Context mActivity;
	protected static final String ORDERIFO = "订单提交验证中，可返回游戏等待结果...";
	/**
	 * Receives clicks from both payment tiles; it stays null until setMbtnListener is called, and
	 * while null those clicks are dropped.
	 */
	private android.view.View.OnClickListener mbtnListener;

	protected static final String SUBMIT = "正在提交数据给运营商...";
	protected ImageView mExit;
	protected LinearLayout mSubject;
	protected LinearLayout mContent;

	protected static final int MAXAMOUNT = 10000;

	/**
	 * Ids 132 and 131 are set on the two payment tiles so one shared listener can tell them apart
	 * by v.getId().
	 */
	public static final int ID_weixin = 131 + 1;

	public static final int ID_ZFB = 131;

	/**
	 * Points at the payment-method prompt label so setTileTypeText can overwrite it after
	 * construction.
	 */
	protected TextView mTileType;

	/**
	 * mPayinfo must be non-null, because initUI reads its product name and amount immediately.
	 */
	public ChargeLayout(Context context, PaymentInfo mPayinfo) {
		super(context);
		initUI(context, mPayinfo);
	}

	public android.view.View.OnClickListener getMbtnListener() {
		return mbtnListener;
	}

	/**
	 * Runs from the constructor. An override that skips super leaves mExit and mTileType null, so
	 * setButtonClickListener and setTileTypeText would then throw NullPointerException.
	 */
	protected void initUI(Context context, PaymentInfo mPayinfo) {
		mActivity = context;
		setOrientation(VERTICAL);
		// 0xa0000000 is black at alpha 160 of 255, so the screen behind stays partly visible
		// around the panel.
		setBackgroundColor(0xa0000000);
		setGravity(Gravity.CENTER);
		android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(params);

		mContent = new LinearLayout(context);
		// The panel is 410 dp wide, converted to pixels for the current density, and only as tall
		// as its content.
		android.widget.LinearLayout.LayoutParams cparams = new android.widget.LinearLayout.LayoutParams(
				DimensionUtil.dip2px(context, 410),
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		mContent.setOrientation(LinearLayout.VERTICAL);

		mContent.setBackgroundColor(0xffefefef);

		addView(mContent, cparams);

		RelativeLayout mtitle_rl = new RelativeLayout(context);
		mtitle_rl.setId(2);
		mtitle_rl.setBackgroundColor(0xfffcfcfc);
		mtitle_rl.setPadding(0, DimensionUtil.dip2px(context, 2), 0,
				DimensionUtil.dip2px(context, 2));
		RelativeLayout.LayoutParams ip1 = new RelativeLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		ip1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		mContent.addView(mtitle_rl, ip1);

		LinearLayout mtitle_ll = new LinearLayout(context);
		mtitle_ll.setGravity(Gravity.CENTER);
		mtitle_ll.setPadding(0, DimensionUtil.dip2px(context, 5), 0,
				DimensionUtil.dip2px(context, 5));
		LinearLayout m2 = new LinearLayout(context);
		m2.setGravity(Gravity.CENTER);

		ImageView mlogo_iv = new ImageView(context);
		mlogo_iv.setBackgroundDrawable(BitmapCache.getInstance().getdraw(
				context, "img_logo"));

		m2.addView(mlogo_iv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

		mtitle_ll.addView(m2);

		RelativeLayout.LayoutParams ip2 = new RelativeLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		ip2.addRule(RelativeLayout.CENTER_IN_PARENT);

		mtitle_rl.addView(mtitle_ll, ip2);

		mExit = new ImageView(context);
		RelativeLayout.LayoutParams pl = new RelativeLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		mExit.setImageDrawable(BitmapCache.getInstance().getdraw(context,
				"img_fanhui_03"));
		pl.addRule(RelativeLayout.CENTER_VERTICAL);
		pl.leftMargin = DimensionUtil.dip2px(context, 15);
		mExit.setId(123);
		// The cast requires the context to implement View.OnClickListener, otherwise construction
		// fails with ClassCastException. The id 123 set just above lets that listener recognise
		// the back button.
		mExit.setOnClickListener((android.view.View.OnClickListener) context);
		mtitle_rl.addView(mExit, pl);

		// Only the details area sits inside the ScrollView, so the title bar with the back button
		// is laid out outside the scrolling content.
		ScrollView scrollView = new ScrollView(context);
		android.widget.LinearLayout.LayoutParams scrollParams = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		mContent.addView(scrollView, scrollParams);

		mSubject = new LinearLayout(context);
		mSubject.setOrientation(LinearLayout.VERTICAL);
		android.widget.LinearLayout.LayoutParams subjectparams = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		subjectparams.setMargins(DimensionUtil.dip2px(context, 15), 0,
				DimensionUtil.dip2px(context, 5), DimensionUtil.dip2px(context,
						3));

		scrollView.addView(mSubject, subjectparams);

		TextView subjectname_tv = new TextView(context);
		subjectname_tv.setTextColor(Color.BLACK);
		subjectname_tv.setText("商品名称 ：  " + mPayinfo.getProductName());
		subjectname_tv.setTextSize(17);
		subjectname_tv.setPadding(DimensionUtil.dip2px(context, 5), 0, 0, 0);
		mSubject.addView(subjectname_tv);
		TextView mprice = new TextView(context);
		mprice.setTextColor(Color.BLACK);

		mprice.setTextSize(17);
		mprice.setPadding(DimensionUtil.dip2px(context, 5), 0, 0, 0);
		mprice.setText("金额 ：    " + mPayinfo.getAmount() + " 元");
		mSubject.addView(mprice);

		TextView chooseType_tv = new TextView(context);
		mTileType = chooseType_tv;
		chooseType_tv.setText("请选择支付方式 ：");
		chooseType_tv.setTextColor(Color.BLACK);

		chooseType_tv.setTextSize(17);
		chooseType_tv.setPadding(DimensionUtil.dip2px(context, 5), 0, 0, 0);
		mSubject.addView(chooseType_tv);

		LinearLayout alipayLl = new LinearLayout(mActivity);
		alipayLl.setOrientation(LinearLayout.VERTICAL);
		alipayLl.setId(ID_ZFB);

		alipayLl.setGravity(Gravity.CENTER);
		// The tile itself, not its image or label, carries the id and listener, so a tap anywhere
		// on the tile reports ID_ZFB.
		alipayLl.setOnClickListener(this);

		ImageView alipayIv = new ImageView(mActivity);
		alipayIv.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity,
				"img_zfb"));
		// This one params object is reused for the icon and the label of both tiles.
		android.widget.LinearLayout.LayoutParams ip = new android.widget.LinearLayout.LayoutParams(
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT,
				android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
		TextView alipayTv = new TextView(mActivity);
		alipayTv.setTextColor(Color.BLACK);
		alipayTv.setTextSize(17);
		alipayTv.setText("支付宝");
		alipayLl.addView(alipayIv, ip);
		alipayLl.addView(alipayTv, ip);

		LinearLayout mWechatLl = new LinearLayout(mActivity);
		mWechatLl.setOrientation(LinearLayout.VERTICAL);
		mWechatLl.setId(ID_weixin);
		mWechatLl.setOnClickListener(this);
		mWechatLl.setGravity(Gravity.CENTER);
		ImageView mWechatIv = new ImageView(mActivity);
		mWechatIv.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity,
				"img_wx"));
		TextView mWechatTv = new TextView(mActivity);
		mWechatTv.setTextColor(Color.BLACK);
		mWechatTv.setTextSize(17);
		mWechatTv.setText("微信");
		mWechatLl.addView(mWechatIv, ip);
		mWechatLl.addView(mWechatTv, ip);

		LinearLayout payWay_ll = new LinearLayout(context);

		payWay_ll.setOrientation(LinearLayout.HORIZONTAL);
		payWay_ll.setGravity(Gravity.CENTER);
		android.widget.LinearLayout.LayoutParams llparams = new android.widget.LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Both tiles share llparams. Equal weights on MATCH_PARENT widths leave each tile half of
		// the row, and the margins keep them apart.
		llparams.weight = 0.5f;
		llparams.leftMargin = DimensionUtil.dip2px(context, 5);
		llparams.rightMargin = DimensionUtil.dip2px(context, 5);
		llparams.topMargin = DimensionUtil.dip2px(context, 10);
		llparams.bottomMargin = DimensionUtil.dip2px(context, 10);
		payWay_ll.addView(alipayLl, llparams);
		payWay_ll.addView(mWechatLl, llparams);
		mSubject.addView(payWay_ll, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	public void onClick(View v) {
		// For example, a tap on the second tile arrives with v.getId() == 132 (ID_weixin) and is
		// forwarded unchanged; with no listener set it is ignored.
		if (mbtnListener != null) {
			mbtnListener.onClick(v);
		}
	}

	public void setButtonClickListener(android.view.View.OnClickListener l) {
		// Replaces the listener the context received in initUI, so after this call back-button
		// taps no longer reach the context.
		mExit.setOnClickListener(l);

	}

	public void setMbtnListener(android.view.View.OnClickListener btnListener) {
		this.mbtnListener = btnListener;
	}

	public void setTileTypeText(String text) {
		// Overwrites the prompt label captured in initUI; it must not be called before
		// construction finishes.
		mTileType.setText(text);
	}

}
