/*
 * Assembles, in code, a centered card that holds a header row (a back image and a title) and a
 * form. The form has phone, verification-code and new-password inputs, a reset row and a contact
 * line. The constructor stores the context and then runs init, which creates every view and
 * assigns the edtphone, edtcode, edtnewPWD and btncode fields that callers reach through the
 * getters. The back image, the code button and the reset row all use this object as their click
 * listener, and onClick passes those taps on to one external listener.
 */
package com.sdk.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;

/**
 * Builds the forgot-password form entirely in code. Taps on the code button (ID_FORGET_GETCODE),
 * the reset button (ID_FORGET_PWDRESET) and the back image (ID_BACK) are handed to
 * btnOnClickforgetlisten. The username, phone and ishasphone fields are only stored here and never
 * read by this class.
 */
public class ForgetPassWordLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * Kept as a field because init reads this field rather than the constructor argument.
	 */
	public Context context;
	public EditText edtphone;

	public EditText edtnewPWD;

	public EditText edtcode;

	public Button btncode;

	public boolean ishasphone;

	public String username;

	public String phone;

	public android.view.View.OnClickListener btnOnClickforgetlisten;

	public ForgetPassWordLayout(Context context) {
		super(context);
		// Must run before init(): each view that init creates is built from this field, so
		// swapping the two lines would build every view from a null context.
		this.context = context;
		init();
	}

	public android.view.View.OnClickListener getBtnOnClickforgetlisten() {
		return btnOnClickforgetlisten;
	}

	public Button getBtncode() {
		return btncode;
	}

	public EditText getEdtcode() {
		return edtcode;
	}

	public EditText getEdtnewPWD() {
		return edtnewPWD;
	}

	public EditText getEdtphone() {
		return edtphone;
	}

	public String getPhone() {
		return phone;
	}

	public String getUsername() {
		return username;
	}

	/**
	 * This is public, so a second call would add another full card to this layout. The four view
	 * fields would then point at the new views, and the first card's views would stay on screen
	 * but no longer be referenced by the fields.
	 */
	public void init() {
		LinearLayout.LayoutParams layout_inner_pr;
		// tt2 is the vertical header column, and tt1 inside it holds the RelativeLayout tm1 that
		// overlays the back image and the title.
		LinearLayout tt2 = new LinearLayout(context);
		tt2.setOrientation(LinearLayout.VERTICAL);
		tt2.setGravity(Gravity.CENTER);
		LinearLayout tt1 = new LinearLayout(context);

		ImageView image1 = new ImageView(context);
		image1.setId(LoginLayout.ID_BACK);
		image1.setOnClickListener(this);
		final TextView textView = new TextView(context);
		textView.setText("找回密码");
		// This padding and the 10 top margin below are raw pixels, unlike the dip2px values used
		// for the form rows.
		textView.setPadding(0, 5, 0, 5);
		textView.setTextSize(25);
		textView.setTextColor(Color.BLACK);
		RelativeLayout tm1 = new RelativeLayout(context);

		image1.setImageDrawable(BitmapCache.getInstance().getdraw(context,
				"img_fanhui_03"));

		RelativeLayout.LayoutParams layout_inner_pr1 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Inside tm1 the image is only centered vertically, so it sits at the left edge, while the
		// title is only centered horizontally across the full-width row.
		layout_inner_pr1.addRule(RelativeLayout.CENTER_VERTICAL);
		tm1.addView(image1, layout_inner_pr1);

		RelativeLayout.LayoutParams layout_inner_pr2 = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout_inner_pr2.addRule(RelativeLayout.CENTER_HORIZONTAL);
		tm1.addView(textView, layout_inner_pr2);

		layout_inner_pr = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout_inner_pr.topMargin = 10;
		tt1.addView(tm1, layout_inner_pr);

		// tt1 below does not use this params object. The form rows added to tm4 share it (tm7,
		// tm5, tm6 and tDetermine), which gives each of them 10dp side margins and 3dp top and
		// bottom margins.
		layout_inner_pr = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layout_inner_pr.leftMargin = DimensionUtil.dip2px(context, 10);
		layout_inner_pr.rightMargin = DimensionUtil.dip2px(context, 10);
		layout_inner_pr.topMargin = DimensionUtil.dip2px(context, 3);
		layout_inner_pr.bottomMargin = DimensionUtil.dip2px(context, 3);

		tt2.addView(tt1, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);


		// tm is the card: a vertical column with the header tt2 on top and the form column tm4
		// under it, both given the card's width at the end of init.
		LinearLayout tm = new LinearLayout(context);
		tm.setGravity(Gravity.CENTER);

		tm.setBackgroundDrawable(BitmapCache.getInstance().getdraw(
				context, "img_login_check"));
		tm.setOrientation(LinearLayout.VERTICAL);

		LinearLayout tm4 = new LinearLayout(context);
		tm4.setOrientation(LinearLayout.VERTICAL);
		tm4.setGravity(Gravity.CENTER);

		LinearLayout tm7 = new LinearLayout(context);
		tm7.setOrientation(LinearLayout.VERTICAL);
		tm7.setGravity(Gravity.CENTER_HORIZONTAL);
		// Shared by edtphone and btncode. In the horizontal tm5 row, edtcode (weight 0.6) and
		// btncode (weight 1.0) both ask for the full width, so LinearLayout takes the overflow
		// back by weight. Ignoring margins, with row width W each loses W times its weight over
		// 1.6, which leaves the code field about 0.625W and the button about 0.375W.
		LinearLayout.LayoutParams layout_inner_pr7 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				DimensionUtil.dip2px(context, 45));
		layout_inner_pr7.weight = 1.0f;
		layout_inner_pr7.leftMargin = DimensionUtil.dip2px(context, 5);
		layout_inner_pr7.rightMargin = DimensionUtil.dip2px(context, 5);
		layout_inner_pr7.topMargin = DimensionUtil.dip2px(context, 2);
		layout_inner_pr7.bottomMargin = DimensionUtil.dip2px(context, 2);

		edtphone = new EditText(context);
		edtphone.setHint("请输入手机号");
		edtphone.setTextColor(Color.BLACK);
		edtphone.setHintTextColor(Color.GRAY);
		edtphone.setTextSize(16);
		edtphone.setSingleLine(false);
		edtphone.setBackgroundDrawable(BitmapCache.getInstance().getdraw(
				context, "img_login_check"));
		tm7.addView(edtphone, layout_inner_pr7);

		tm4.addView(tm7, layout_inner_pr);

		// /////////验证码///////

		LinearLayout tm5 = new LinearLayout(context);
		edtcode = new EditText(context);
		edtcode.setTextSize(17);
		edtcode.setSingleLine();
		edtcode.setHint(" 输入效验码");
		edtcode.setTextColor(Color.BLACK);
		edtcode.setHintTextColor(Color.GRAY);
		edtcode.setPadding(DimensionUtil.compatibleToWidth(context, 5), 0, 0, 0);

		edtcode.setBackgroundDrawable(BitmapCache.getInstance().getdraw(
				context, "img_login_check"));

		LinearLayout.LayoutParams lps7 = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				DimensionUtil.dip2px(context, 45));
		lps7.weight = 0.6f;
		lps7.leftMargin = DimensionUtil.dip2px(context, 5);
		lps7.rightMargin = DimensionUtil.dip2px(context, 5);
		tm5.addView(edtcode, lps7);

		btncode = new Button(context);
		btncode.setText("获取验证码");
		btncode.setId(LoginLayout.ID_FORGET_GETCODE);

		btncode.setOnClickListener(this);
		btncode.setTextSize(16);
		btncode.setTextColor(Color.WHITE);

		btncode.setBackgroundColor(Color.GRAY);
		btncode.setPadding(0, DimensionUtil.compatibleToWidth(context, 2), 0,
				DimensionUtil.dip2px(context, 2));

		tm5.addView(btncode, layout_inner_pr7);

		tm4.addView(tm5, layout_inner_pr);

		// /////////新密码///////

		LinearLayout tm6 = new LinearLayout(context);
		final TextView viewTitle = new TextView(context);
		viewTitle.setText(" 新密码:");
		viewTitle.setTextSize(16);
		viewTitle.setTextColor(0xff8e8071);

		tm6.addView(viewTitle, LayoutParams.WRAP_CONTENT,
				DimensionUtil.dip2px(context, 40));
		// The new-password field has no background of its own. tm6's drawable frames the label and
		// the field as one box, and both are 40dp tall with wrap-content width.
		edtnewPWD = new EditText(context);
		edtnewPWD.setTextSize(17);
		edtnewPWD.setSingleLine();

		// The hint only states a 6 to 20 character length; nothing in this class checks the
		// entered text.
		edtnewPWD.setHint("6-20位字符");
		edtnewPWD.setTextColor(Color.BLACK);
		edtnewPWD.setBackgroundDrawable(null);
		edtnewPWD.setPadding(DimensionUtil.dip2px(context, 3),
				DimensionUtil.dip2px(context, 3), 0, 0);
		tm6.setBackgroundDrawable(BitmapCache.getInstance().getdraw(
				context, "img_login_check"));
		tm6.addView(edtnewPWD, LayoutParams.WRAP_CONTENT,
				DimensionUtil.dip2px(context, 40));

		tm4.addView(tm6, layout_inner_pr);

		// The reset action is this whole row, not the TextView inside it. The id and click
		// listener sit on tDetermine, so a tap anywhere on the row reaches onClick.
		LinearLayout tDetermine = new LinearLayout(context);
		tDetermine.setGravity(Gravity.CENTER);

		tDetermine.setBackgroundDrawable(BitmapCache.getStateListDrawableColor(
				0xffFF7E00, 0xffE27000, 7, 0));

		tDetermine.setId(LoginLayout.ID_FORGET_PWDRESET);
		tDetermine.setOnClickListener(this);

		final TextView vDetermine = new TextView(context);
		vDetermine.setText("重置密码并进入游戏");
		vDetermine.setTextSize(18);
		vDetermine.setPadding(0, DimensionUtil.dip2px(context, 5), 0,
				DimensionUtil.dip2px(context, 5));
		vDetermine.setTextColor(Color.WHITE);
		tDetermine.addView(vDetermine, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		tm4.addView(tDetermine, layout_inner_pr);

		LinearLayout serviceTel = new LinearLayout(context);
		serviceTel.setOrientation(LinearLayout.HORIZONTAL);
		serviceTel.setGravity(Gravity.CENTER);
		final TextView viewtel = new TextView(context);
		viewtel.setText("客服电话:400-123-4567");
		viewtel.setTextSize(14);
		viewtel.setTextColor(0xff8e8071);
		viewtel.setPadding(15, 0, 0, 5);

		final TextView viewQQ = new TextView(context);
		viewQQ.setText("客服QQ:123456789");
		viewQQ.setTextSize(14);
		viewQQ.setTextColor(0xff8e8071);
		viewQQ.setPadding(0, 0, 0, 5);

		LinearLayout tel = new LinearLayout(context);
		tel.setGravity(Gravity.CENTER);
		tel.addView(viewtel);

		LinearLayout qq = new LinearLayout(context);
		qq.setGravity(Gravity.CENTER);
		qq.addView(viewQQ);


		// Both halves use FILL_PARENT with weight 1, so the overflow is split evenly and tel and
		// qq each end up with half of serviceTel's width.
		LinearLayout.LayoutParams layout_inner_p = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		layout_inner_p.weight = 1.0f;
		serviceTel.addView(tel, layout_inner_p);
		serviceTel.addView(qq, layout_inner_p);

		// serviceTel gets no margins, unlike the rows that share layout_inner_pr.
		tm4.addView(serviceTel, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		this.setGravity(Gravity.CENTER);
		// Header and form are both fixed to the compatibleToWidth(context, 410) width. The card
		// itself is fixed at that width and at compatibleToHeight(context, 380) in height, so its
		// height does not follow the rows inside it.
		LinearLayout.LayoutParams layout_inner_pr6 = new LinearLayout.LayoutParams(
				DimensionUtil.compatibleToWidth(context, 410),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		tm.addView(tt2, layout_inner_pr6);
		tm.addView(tm4, layout_inner_pr6);
		this.addView(tm, DimensionUtil.compatibleToWidth(context, 410),
				DimensionUtil.compatibleToHeight(context, 380));

	}

	public boolean isIshasphone() {
		return ishasphone;
	}

	@Override
	public void onClick(View v) {
		// Each id forwards the same view, so the listener tells the back image and the two buttons
		// apart by v.getId(). A click from any other view matches no case and is ignored. If no
		// listener was set, these three ids throw a NullPointerException.
		switch (v.getId()) {
		// These labels compile only because the three LoginLayout ids are distinct constant
		// expressions; giving two of them the same value would be a duplicate case label.
		case LoginLayout.ID_BACK:
		case LoginLayout.ID_FORGET_PWDRESET:
		case LoginLayout.ID_FORGET_GETCODE:
			btnOnClickforgetlisten.onClick(v);
			break;
		}
	}

	/**
	 * Each call replaces the previous listener. onClick reads the field at tap time, so a listener
	 * set after construction still receives the three forwarded taps.
	 */
	public void setBtnOnClickforgetlisten(
			android.view.View.OnClickListener btnOnClickforgetlisten) {
		this.btnOnClickforgetlisten = btnOnClickforgetlisten;
	}

	/**
	 * Replaces only the field: the button that init placed in the layout stays on screen and keeps
	 * sending taps to onClick, while getBtncode returns the new object.
	 */
	public void setBtncode(Button btncode) {
		this.btncode = btncode;
	}

	/**
	 * Like the other view setters, this changes what the getter returns but not which EditText is
	 * shown in the form.
	 */
	public void setEdtcode(EditText edtcode) {
		this.edtcode = edtcode;
	}

	public void setEdtnewPWD(EditText edtnewPWD) {
		this.edtnewPWD = edtnewPWD;
	}

	public void setEdtphone(EditText edtphone) {
		this.edtphone = edtphone;
	}

	public void setIshasphone(boolean ishasphone) {
		this.ishasphone = ishasphone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
