/*
 * Builds a login panel entirely in code. A logo strip sits above a scrolling column that holds the
 * account and password rows, an auto-login toggle, agreement and forgot-password links, the login
 * button and a bottom row of text links. The constructor runs initUI once, and the views it
 * creates back the public fields and getters that read or fill the account and password. onClick
 * handles two taps itself, the auto-login check and the password-visibility toggle, and hands
 * every other tapped view to the listener from setmButtoClickListener. That listener tells the
 * views apart by the ID constants declared here, which RegistphoneLayout also uses as view IDs.
 */
package com.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sdk.utils.BitmapCache;
import com.sdk.utils.DimensionUtil;
import com.sdk.utils.SharedPreferencesUtils;

@SuppressLint("NewApi")
public class LoginLayout extends LinearLayout implements View.OnClickListener{
	/**
	 * Receives every click that onClick does not consume itself. It stays null until
	 * setmButtoClickListener is called, and while it is null those clicks are dropped.
	 */
	private View.OnClickListener mButtoClickListener;
	/**
	 * IDs count up from 101 by offsets, so ID_REGISTPHONE is 101 + 12 = 113. The group starting at
	 * ID_CANCAL uses fixed values 115 to 118, which leaves 114 unassigned.
	 */
	public static final int ID_STARTLOGIN = 101;
	public static final int ID_FORGETPASSWOR = ID_STARTLOGIN + 1;
	public static final int ID_REGISTFAST = ID_STARTLOGIN + 2;
	public static final int ID_TOREGET = ID_STARTLOGIN + 3;
	public static final int ID_ACCOUNTLIST = ID_STARTLOGIN + 4;
	public static final int ID_AUTOLOGIN = ID_STARTLOGIN + 5;
	public static final int ID_USERSERVICE = ID_STARTLOGIN + 6;
	public static final int ID_YOULIKE = ID_STARTLOGIN + 7;
	public static final int ID_FORGET_GETCODE = ID_STARTLOGIN + 8;
	public static final int ID_FORGET_PWDRESET = ID_STARTLOGIN + 9;
	public static final int ID_GOTOLOGIN = ID_STARTLOGIN + 10;
	public static final int ID_REGISTUSERNAME = ID_STARTLOGIN + 11;
	public static final int ID_REGISTPHONE = ID_STARTLOGIN + 12;
	public static final int ID_CANCAL = 115;
	public static final int ID_EXIT =116 ;
	public static final int ID_BACK = 117;
	public static final int ID_REGISTBACK = 118;
	
	
	/**
	 * Context used to create every child view and to fetch drawables and scaled sizes.
	 */
	private Context mActivity;
	private EditText editAccount;
	private EditText editPwd;
	public LinearLayout layoutAccount;
	public LinearLayout layoutpwd;
	public Button btnStartLogin;
	public Button btnRegist;

	public ImageView idownView;
	private ImageView check;
	
	public ImageView image_user;
	
	private TextView registfast;
	
	private TextView forgetPwd;
	private LinearLayout layoutTop;

	
	public LoginLayout(Context context) {
		super(context);
		mActivity = context;
		// initUI must run after mActivity is assigned, because every view and size it builds reads
		// that field.
		initUI();
	}
	
	public EditText getEditAccount() {
		return editAccount;
	}
	

	public EditText getEditPwd() {
		return editPwd;
	}
	
	/**
	 * Reads the text at call time, so an empty field yields an empty string rather than null.
	 */
	public String getPassword(){
		return editPwd.getText().toString();
	}
	
	public String getUserAccount(){
		return editAccount.getText().toString();
	}

	
	/**
	 * Builds the whole tree in one pass. A second call would append another full panel, because
	 * addView adds to the children already present, and it would also repoint the public fields at
	 * the new copies.
	 */
	public void initUI(){
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		
		LinearLayout llayout = new LinearLayout(mActivity);
		llayout.setOrientation(LinearLayout.VERTICAL);
		llayout.setGravity(Gravity.CENTER);
		llayout.setBackground(BitmapCache.getInstance().getdraw(mActivity,"img_login_check"));
		
		// The panel size comes from DimensionUtil scaling the 410 by 380 reference values to the
		// screen.
		addView(llayout,DimensionUtil.compatibleToWidth(mActivity, 410),DimensionUtil.compatibleToHeight(mActivity, 380));
		
		
		layoutTop = new LinearLayout(mActivity);		
		layoutTop.setGravity(Gravity.CENTER);
		ImageView imageView = new ImageView(mActivity);
		imageView.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_logo"));
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		layoutTop.addView(imageView,layoutParams);
		// The logo strip gets a fixed scaled height of 62, and the scrolling area added next takes
		// the remaining height through MATCH_PARENT.
		llayout.addView(layoutTop,LayoutParams.MATCH_PARENT,DimensionUtil.compatibleToHeight(mActivity, 62));
		
		ScrollView scrollView = new ScrollView(mActivity);
		scrollView.setVerticalScrollBarEnabled(true);
		LinearLayout linearlayout = new LinearLayout(mActivity);
		linearlayout.setGravity(Gravity.CENTER_VERTICAL);
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		// Wrapping the ScrollView in a LinearLayout lets these params carry gravity
		// CENTER_VERTICAL for it.
		linearlayout.addView(scrollView,layoutParams);
		llayout.addView(linearlayout,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		
		
		LinearLayout llayoutCenter = new LinearLayout(mActivity);
		llayoutCenter.setOrientation(LinearLayout.VERTICAL);
		llayoutCenter.setGravity(Gravity.CENTER_VERTICAL);
		// llayoutCenter is the ScrollView's only child. Every form row below is added to it in
		// top-to-bottom order.
		scrollView.addView(llayoutCenter,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);

		
		TextView textView_start = new TextView(mActivity);
		textView_start.setText("用户登录");
		textView_start.setTextSize(18);
		textView_start.setTextColor(0xff7ba700);
		textView_start.setId(13);
		textView_start.setPadding(DimensionUtil.dip2px(mActivity, 10), DimensionUtil.dip2px(mActivity, 5), 0, DimensionUtil.dip2px(mActivity, 3));
		
		//热门推荐
		RelativeLayout rlayout = new RelativeLayout(mActivity);
		llayoutCenter.addView(rlayout,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
	
		TextView textView_tuijian = new TextView(mActivity);
		textView_tuijian.setBackground(null);
		textView_tuijian.setText("热门推荐");
		textView_tuijian.setTextColor(0xffff7e00);
		
		ImageView imageView_youlike = new ImageView(mActivity);
		imageView_youlike.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_youlike"));
		imageView_youlike.setPadding(DimensionUtil.dip2px(mActivity, 3), 0, 0, DimensionUtil.dip2px(mActivity, 2));
		
		LinearLayout linearLayout_yourlike = new LinearLayout(mActivity);
		linearLayout_yourlike.setPadding(DimensionUtil.dip2px(mActivity, 10), DimensionUtil.dip2px(mActivity,8), DimensionUtil.dip2px(mActivity, 15), 0);
		// A tap on either the text or the icon in this row reports ID_YOULIKE, which onClick
		// forwards to the outside listener.
		linearLayout_yourlike.setId(ID_YOULIKE);
		linearLayout_yourlike.setOnClickListener(this);
		linearLayout_yourlike.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout_yourlike.setGravity(Gravity.BOTTOM);
		linearLayout_yourlike.addView(textView_tuijian);
		linearLayout_yourlike.addView(imageView_youlike);

		
		RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		// Keeps the recommendation link at the right edge of the header row.
		layoutParams2.addRule( RelativeLayout.ALIGN_PARENT_RIGHT,13);
		rlayout.addView(linearLayout_yourlike,layoutParams2);

		//账号或者手机号的登录
		layoutAccount = new LinearLayout(mActivity);
		layoutAccount.setGravity(Gravity.CENTER_VERTICAL);
		layoutAccount.setBackground(BitmapCache.getInstance().getdraw(mActivity, "img_login_check"));

		layoutAccount.setOrientation(HORIZONTAL);
		
		image_user = new ImageView(mActivity);
		
		image_user.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_login_user"));
		// The same params object is reused for the key icon in the password row, so both icons get
		// the 10 dip left margin.
		LayoutParams pnameparams  = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pnameparams.leftMargin = DimensionUtil.dip2px(mActivity, 10);
		layoutAccount.addView(image_user, pnameparams);
		editAccount = new EditText(mActivity);
		editAccount.setTextSize(16);
		editAccount.setHint("请输入帐号");
		editAccount.setTextColor(Color.BLACK);
		editAccount.setSingleLine();
		editAccount.setBackground(null);

		// Width MATCH_PARENT with weight 1 lets the edit field take whatever width the icon and
		// the drop-down leave. The editAccount and editPwd rows share this same object, so changing it
		// affects both.
		LayoutParams llType = new LayoutParams(LayoutParams.MATCH_PARENT, DimensionUtil.compatibleToHeight(mActivity, 49));
		llType.weight = 1;
		
		editAccount.setPadding(DimensionUtil.dip2px(mActivity, 10), 0,
							0, 0);
		layoutAccount.addView(editAccount,llType);
		
		LinearLayout llayout_down = new LinearLayout(mActivity);
		// The drop-down arrow area reports ID_ACCOUNTLIST. onClick has no case for that ID, so the
		// tap goes to the outside listener.
		llayout_down.setId(ID_ACCOUNTLIST);
		llayout_down.setOnClickListener(this);
		
		idownView = new ImageView(mActivity);
		
		idownView.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_login_pull_down"));
		
		// Shared by the drop-down arrow and the password eye icon, which gives both the same 5 and
		// 10 dip margins.
		LayoutParams layoutType = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutType.topMargin = DimensionUtil.dip2px(mActivity, 5);
		layoutType.leftMargin = DimensionUtil.dip2px(mActivity, 10);
		layoutType.rightMargin = DimensionUtil.dip2px(mActivity, 10);
		layoutType.bottomMargin = DimensionUtil.dip2px(mActivity, 5);

		llayout_down.addView(idownView,layoutType);
		layoutAccount.addView(llayout_down);
		
		// Reused for the account row, the password row and the auto-login row, so all three share
		// 10 dip side margins and a 5 dip bottom gap.
		LayoutParams layoutParamsaccount = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		layoutParamsaccount.leftMargin = DimensionUtil.dip2px(mActivity, 10);
		layoutParamsaccount.rightMargin = DimensionUtil.dip2px(mActivity, 10);
		layoutParamsaccount.bottomMargin = DimensionUtil.dip2px(mActivity, 5);

		llayoutCenter.addView(layoutAccount,layoutParamsaccount);
		
		//zhanghao xiamian
		layoutpwd = new LinearLayout(mActivity);
		layoutpwd.setGravity(Gravity.CENTER_VERTICAL);
		layoutpwd.setBackground(BitmapCache.getInstance().getdraw(mActivity, "img_login_check"));

		layoutpwd.setOrientation(HORIZONTAL);
		ImageView imageViewpw = new ImageView(mActivity);
		imageViewpw.setId(ID_FORGET_GETCODE);
		imageViewpw.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_login_key"));
		
		layoutpwd.addView(imageViewpw, pnameparams);
		
		editPwd = new EditText(mActivity);
		editPwd.setTextSize(16);
		editPwd.setBackgroundDrawable(null);
		editPwd.setHint("请输入密码");
		editPwd.setSingleLine(true);
		// The field starts masked. onClick restores this same combined flag whenever the password
		// is hidden again.
		editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		
		
		
		editPwd.setTextColor(Color.BLACK);
		
		editPwd.setPadding(DimensionUtil.dip2px(mActivity, 10), 0,
				0, 0);
		
		layoutpwd.addView(editPwd,llType);
		LinearLayout pwdlayout = new LinearLayout(mActivity);

		
		
		ImageView imageview = new ImageView(mActivity);
		imageview.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_cansee"));
		
		// 124 is matched in onClick. With ischeck starting false, the first tap shows the
		// password.
		pwdlayout.setId(124);
		pwdlayout.setOnClickListener(this);
		ischeck = false;
		
		pwdlayout.addView(imageview, layoutType);
		layoutpwd.addView(pwdlayout);
		
		llayoutCenter.addView(layoutpwd,layoutParamsaccount);
		
		
		//自动登录
		LinearLayout check_view = new LinearLayout(mActivity);
		check_view.setOrientation(LinearLayout.HORIZONTAL);
		check = new ImageView(mActivity);
		check.setId(ID_AUTOLOGIN);
		check.setOnClickListener(this);
		// ischeck2 starts as the opposite of the stored boolean, and the icon follows it: true
		// shows img_login_check and false shows img_login_check_pressed. This class reads the
		// preference but never writes it, so later changes live only in the public ischeck2 field.
		ischeck2 = !SharedPreferencesUtils.getBoolean(mActivity, "dq", "login");
		check.setImageDrawable(ischeck2?BitmapCache.getInstance().getdraw(mActivity, "img_login_check"):BitmapCache.getInstance().getdraw(mActivity, "img_login_check_pressed")); 
		check_view.addView(check,DimensionUtil.dip2px(mActivity, 25),DimensionUtil.dip2px(mActivity, 25));
		
		TextView textView = new TextView(mActivity);
		textView.setText("自动登录");
		// The label carries the same ID as the check image, so tapping either one flips the same
		// state in onClick.
		textView.setId(ID_AUTOLOGIN);
		textView.setOnClickListener(this);
		textView.setTextColor(0xff464646);
		textView.setTextSize(13);	
		
		
		LayoutParams layout12 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layout12.leftMargin = DimensionUtil.dip2px(mActivity, 5);
		layout12.topMargin = DimensionUtil.dip2px(mActivity, 5);
		check_view.addView(textView,layout12); 


		RelativeLayout relativeLayout = new RelativeLayout(mActivity);
		RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		checkParams.addRule(RelativeLayout.ALIGN_LEFT);
		check_view.setId(4);
		relativeLayout.addView(check_view, checkParams);
		
		LinearLayout llayout_pop = new LinearLayout(mActivity);
		llayout_pop.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams popParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Pins the agreement and forgot-password links to the right end of the auto-login row.
		popParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,4);
		relativeLayout.addView(llayout_pop,popParams);
		llayoutCenter.addView(relativeLayout, layoutParamsaccount);
		
		//用户协议与忘记密码
		TextView userService = new TextView(mActivity);
		userService.setId(ID_USERSERVICE);
		
		userService.setGravity(Gravity.CENTER);
		userService.setTextColor(0xff6d8098);
		userService.setText("用户协议 |");
		// Reports ID_USERSERVICE, which has no case in onClick and is therefore forwarded.
		userService.setOnClickListener(this);
		
		forgetPwd = new TextView(mActivity);
		forgetPwd.setGravity(Gravity.CENTER);
		forgetPwd.setTextColor(0xffff5a00);
		// Html.fromHtml turns the u tag into underlined text for this link. Its ID_FORGETPASSWOR
		// clicks are forwarded as well.
		forgetPwd.setText(Html.fromHtml("<u>忘记密码?</u>"));

		forgetPwd.setId(ID_FORGETPASSWOR);
		forgetPwd.setOnClickListener(this);
		forgetPwd.setTextSize(13);
		
		LayoutParams tParams_1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		tParams_1.leftMargin = DimensionUtil.dip2px(mActivity, 5);
		llayout_pop.addView(userService);
		llayout_pop.addView(forgetPwd,tParams_1);
		
	    
		RelativeLayout relativeLayout_dengl = new RelativeLayout(mActivity);
		relativeLayout_dengl.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams loginParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		loginParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		btnStartLogin = new Button(mActivity);
		btnStartLogin.setText("立即登录");
		btnStartLogin.setTextSize(16);
		btnStartLogin.setTextColor(Color.WHITE);
		btnStartLogin.setId(ID_STARTLOGIN);
		btnStartLogin.setBackground(BitmapCache.getStateListDrawableColor(0xff94c500, 0xff7da600, 7, 0));
		// The outside listener receives ID_STARTLOGIN. The entered values can then be read through
		// getUserAccount and getPassword.
		btnStartLogin.setOnClickListener(this);
		relativeLayout_dengl.addView(btnStartLogin,loginParams);
		
		RelativeLayout.LayoutParams layoutParamsen = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnRegist = new Button(mActivity);
		btnRegist.setText("立即注册");
		btnRegist.setTextSize(16);
		btnRegist.setId(ID_TOREGET);
		btnRegist.setTextColor(Color.WHITE);
		btnRegist.setBackground(BitmapCache.getStateListDrawableColor(0xffff7e00, 0xffe27000, 7, 0));
		btnRegist.setOnClickListener(this);	
		layoutParamsen.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,ID_STARTLOGIN);
		// Padding of 15 dip on each side and 8 dip on top sets the login button's inset within the
		// column.
		relativeLayout_dengl.setPadding(DimensionUtil.dip2px(mActivity, 15), DimensionUtil.dip2px(mActivity, 8), DimensionUtil.dip2px(mActivity, 15), 0);
		llayoutCenter.addView(relativeLayout_dengl,LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		
		
	
		RelativeLayout relativeLayout_ins = new RelativeLayout(mActivity);
		relativeLayout_ins.setGravity(Gravity.CENTER);
		RelativeLayout.LayoutParams directParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		directParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		TextView directEnter = new TextView(mActivity);
		directEnter.setTextSize(11);
		directEnter.setTextColor(0xff636362);
		directEnter.setId(ID_GOTOLOGIN);
		relativeLayout_ins.addView(directEnter,directParams);
		RelativeLayout.LayoutParams layoutParamsRegst = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);

		
		TextView registView = new TextView(mActivity);
		directEnter.setText("直接进入");
		// directEnter reports ID_GOTOLOGIN and registView reports ID_TOREGET. Both fall to the
		// default branch and are forwarded.
		directEnter.setOnClickListener(this);
		registView.setId(ID_TOREGET);
		registView.setText("账号注册");
		registView.setOnClickListener(this);
		registView.setTextColor(0xff636362);
		registView.setTextSize(11);

		layoutParamsRegst.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,11);
		relativeLayout_ins.addView(registView,layoutParamsRegst);
		// Weight 1 with height MATCH_PARENT makes this row fill whatever height is left in the
		// scrolling column.
		LayoutParams layoutParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutParam.setMargins(DimensionUtil.dip2px(mActivity, 10), DimensionUtil.dip2px(mActivity, 15), DimensionUtil.dip2px(mActivity, 10), 0);
		layoutParam.weight = 1;
		llayoutCenter.addView(relativeLayout_ins,layoutParam);
		
	}
	
	public void setEditAccount(String editAccount) {
		// TextView shows a null argument as empty text.
		this.editAccount.setText(editAccount);
	}

	/**
	 * @param editPwd the editPwd to set
	 */
	public void setEditPwd(String editPwd) {
		// The text stays masked or visible according to the current ischeck state.
		this.editPwd.setText(editPwd);
	}
	
	/**
	 * True while the password is shown in plain text. initUI sets it false, and only the 124 case
	 * in onClick flips it.
	 */
	public boolean ischeck;
	/**
	 * The auto-login choice, seeded from preferences in initUI and flipped by each ID_AUTOLOGIN
	 * tap.
	 */
	public boolean ischeck2;
	@Override
	public void onClick(View v) {
		// Only ID_AUTOLOGIN and 124 are consumed here. Every other button or link built in initUI
		// lands in the default branch.
		switch (v.getId()) {
		case LoginLayout.ID_AUTOLOGIN:
			// The value is flipped before the icon is chosen, so the icon matches the new value.
			// From true, a tap sets false and shows img_login_check_pressed.
			ischeck2 = !ischeck2;
			if (ischeck2) {
			
				check.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_login_check")); 

			} else {
				check.setImageDrawable(BitmapCache.getInstance().getdraw(mActivity, "img_login_check_pressed")); 

			}
			break;
		case 124:
			// toggle between hidden and visible password input
			if (ischeck) {
				
				// Restores the same masked input type that initUI set.
				editPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				ischeck=false;
			} else {
				editPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				ischeck=true;
			}
			break;
		default:
			// Without a listener, forwarded clicks are ignored rather than causing a failure.
			if (mButtoClickListener != null) {
				mButtoClickListener.onClick(v);
			}
			break;
		}
	}

	/**
	 * @param mButtoClickListener the mButtoClickListener to set
	 */
	public void setmButtoClickListener(View.OnClickListener mButtoClickListener) {
		// Can be called at any time after construction. The latest listener gets each later click,
		// and passing null turns forwarding off.
		this.mButtoClickListener = mButtoClickListener;
	}

}
