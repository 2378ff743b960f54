/*
 * Builds a phone-registration panel in code: a title row with a back image, a phone number field,
 * a verification-code field beside a get-code button, a register button and a link to username
 * registration. init stacks these rows in one vertical container sized like the login panel. The
 * constructor runs init once, after the context field is set. The clickable views reuse
 * LoginLayout's ID constants, and onClick hands each of them to the single listener set through
 * setBtnOnClickforgetlisten. The public EditText and Button fields point at the built views, so
 * the entered values can be read from them.
 */
package com.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;

public class RegistphoneLayout extends LinearLayout implements View.OnClickListener{

	/**
	 * These fields point at the views built in init until a setter replaces them.
	 */
	public EditText edtphone;
	public EditText edtnewPWD;
	public EditText edtcode;
	public Button btncode;

	private OnClickListener btnOnClickforgetlisten;
	public EditText getEdtphone() {
		return edtphone;
	}

	public void setEdtphone(EditText edtphone) {
		// Replaces only the field reference. The EditText already in the layout stays on screen,
		// so getEdtphone then returns the new object instead of the displayed one.
		this.edtphone = edtphone;
	}

	public EditText getEdtnewPWD() {
		return edtnewPWD;
	}

	public void setEdtnewPWD(EditText edtnewPWD) {
		// Replaces only the reference, just as setEdtphone does; the displayed view does not
		// change.
		this.edtnewPWD = edtnewPWD;
	}

	public EditText getEdtcode() {
		return edtcode;
	}

	public void setEdtcode(EditText edtcode) {
		// Replaces only the reference; the code field shown on screen does not change.
		this.edtcode = edtcode;
	}


	public Button getBtncode() {
		return btncode;
	}

	public void setBtncode(Button btncode) {
		// Replaces only the reference; the button on screen keeps its listener and ID.
		this.btncode = btncode;
	}





	public RegistphoneLayout(Context context) {
		super(context);
		// context must be assigned before init, because every view created there is built from it.
		this.context = context;
		init();
	}


	public Context context;
	@SuppressLint("NewApi")
	public void  init(){
		// The outer layout only centers the single panel added at the end of init.
		setGravity(Gravity.CENTER);
		
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(Gravity.CENTER);
		ImageView back = new ImageView(context);
		// The back image reports ID_REGISTBACK, one of the IDs that onClick forwards.
		back.setId(LoginLayout.ID_REGISTBACK);
		back.setImageDrawable(BitmapCache.getInstance().getdraw(context, "img_fanhui_03"));
		back.setOnClickListener(this);
		
		TextView textViewTitle = new TextView(context);
		
		textViewTitle.setText("手机注册");
		textViewTitle.setPadding(0, DimensionUtil.dip2px(context, 5), 0, DimensionUtil.dip2px(context, 5));
		textViewTitle.setTextSize(25);
		textViewTitle.setTextColor(Color.BLACK);
		
		
		linearLayout.addView(back,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		linearLayout.addView(textViewTitle, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		
		LinearLayout linearLayout_userName = new LinearLayout(context);
		linearLayout_userName.setOrientation(HORIZONTAL);
		linearLayout_userName.setBackgroundDrawable(BitmapCache.getInstance().getdraw(context, "img_login_check"));
		
		
		ImageView image_userName = new ImageView(context);
		image_userName.setImageDrawable(BitmapCache.getInstance().getdraw(context, "img_reisterphone")); 
		edtphone = new EditText(context);
		edtphone.setTextSize(17);
		
		edtphone.setSingleLine();
		edtphone.setBackgroundDrawable(null);
		edtphone.setHint(" 请输入手机号码");
		edtphone.setHintTextColor(Color.GRAY);
		edtphone.setTextColor(Color.BLACK);
		
		linearLayout_userName.addView(image_userName,LayoutParams.WRAP_CONTENT,DimensionUtil.dip2px(context, 40));
		
		
		// With MATCH_PARENT after the icon, the phone field takes the rest of the row width. Both
		// children share the 40 dip height.
		linearLayout_userName.addView(edtphone,LayoutParams.MATCH_PARENT,DimensionUtil.dip2px(context, 40));

		LinearLayout llperson = new LinearLayout(context);
		llperson.setOrientation(LinearLayout.HORIZONTAL);
		edtcode = new EditText(context);
		edtcode.setTextSize(17);
		
		edtcode.setSingleLine();		
		edtcode.setBackgroundDrawable(BitmapCache.getInstance().getdraw(context, "img_login_check"));
		edtcode.setHint(" 请输入效验码");
		edtcode.setTextColor(Color.BLACK);
		edtcode.setHintTextColor(Color.GRAY);

		// The code field wraps its content. The button takes the remaining width through width
		// MATCH_PARENT and weight 0.5.
		llperson.addView(edtcode,LayoutParams.WRAP_CONTENT,DimensionUtil.dip2px(context, 45));
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,DimensionUtil.dip2px(context, 45));
		lp.weight = 0.5f;
		lp.leftMargin =  DimensionUtil.dip2px(context, 5);
		lp.rightMargin = DimensionUtil.dip2px(context, 5);
		lp.topMargin = DimensionUtil.dip2px(context, 0);
		lp.bottomMargin = DimensionUtil.dip2px(context, 2);
		btncode = new Button(context);

		btncode.setText("获取验证码");
		// Reuses LoginLayout.ID_FORGET_GETCODE, so the forwarded click arrives with that constant.
		btncode.setId(LoginLayout.ID_FORGET_GETCODE);
		btncode.setOnClickListener(this);
		btncode.setTextSize(16);
		btncode.setTextColor(Color.WHITE);
		btncode.setBackgroundColor(Color.GRAY);
		
	
		llperson.addView(btncode, lp);
		

		Button btnRegist = new Button(context);
		btnRegist.setBackground(BitmapCache.getStateListDrawableColor(0xffff7e00, 0xffe27000, 7, 0));
		
		btnRegist.setText("注册");
		btnRegist.setTextSize(18);
		btnRegist.setPadding(0,DimensionUtil.dip2px(context, 5), 0, DimensionUtil.dip2px(context, 5));
		btnRegist.setTextColor(Color.WHITE);
		// Uses ID_TOREGET, the same ID as LoginLayout's register link. The ID alone therefore does
		// not show which screen a click came from.
		btnRegist.setId(LoginLayout.ID_TOREGET);
		btnRegist.setOnClickListener(this);		
		
		LinearLayout llayout_help = new LinearLayout(context);

		llayout_help.setOrientation(LinearLayout.VERTICAL);
		llayout_help.setGravity(Gravity.CENTER);
		llayout_help.setBackgroundDrawable(BitmapCache.getInstance().getdraw(context, "img_login_check"));
		
		
		
		TextView textView2 = new TextView(context);
		// The font tags color the two parts of the text separately, and those spans take
		// precedence over the black color set next. A tap anywhere on the text reports
		// ID_REGISTUSERNAME.
		textView2.setText(Html.fromHtml("<font color='#c9c2bc'>你也可以使用</font><font color='#f97b00'> &nbsp &nbsp &nbsp   用户注册 </font>"));
		textView2.setTextColor(Color.BLACK);
		textView2.setId(LoginLayout.ID_REGISTUSERNAME);
		textView2.setOnClickListener(this);
	
	
		
		// All five rows share this params object, so changing a margin here changes every row.
		LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		layoutParams2.leftMargin = DimensionUtil.dip2px(context, 10);
		layoutParams2.rightMargin = DimensionUtil.dip2px(context, 10);
		layoutParams2.topMargin = DimensionUtil.dip2px(context, 3);
		layoutParams2.bottomMargin = DimensionUtil.dip2px(context, 5);
		
		llayout_help.addView(linearLayout,layoutParams2);
		llayout_help.addView(linearLayout_userName,layoutParams2);
		llayout_help.addView(llperson,layoutParams2);
		llayout_help.addView(btnRegist, layoutParams2);
		llayout_help.addView(textView2,layoutParams2);
		
		
		// Sized with the same 410 by 380 scaled values as LoginLayout's panel.
		addView(llayout_help,DimensionUtil.compatibleToWidth(context, 410),DimensionUtil.compatibleToHeight(context, 380));
		
	}


	public OnClickListener getBtnOnClickforgetlisten() {
		return btnOnClickforgetlisten;
	}

	public void setBtnOnClickforgetlisten(OnClickListener btnOnClickforgetlisten) {
		this.btnOnClickforgetlisten = btnOnClickforgetlisten;
	}


	@Override
	public void onClick(View v) {
		// Every view that init gives this listener has one of the IDs handled in the shared
		// branch, so none of them reaches default.
		switch (v.getId()) {
		case LoginLayout.ID_REGISTBACK:
		case LoginLayout.ID_FORGET_GETCODE:
		case LoginLayout.ID_TOREGET:
		
		case LoginLayout.ID_FORGET_PWDRESET:
		
		case LoginLayout.ID_REGISTUSERNAME:
			// The listener is called without a null check. setBtnOnClickforgetlisten must be
			// called before any of these five views can be tapped.
			btnOnClickforgetlisten.onClick(v);
			break;

		default:
			break;
		}
	}
	
	
	public String username;
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
	
	public boolean ishasphone;
	
	public boolean isIshasphone() {
		return ishasphone;
	}

	public void setIshasphone(boolean ishasphone) {
		this.ishasphone = ishasphone;
	}
}
