/*
 * Drives the SDK's screens inside a Robolectric Activity: each view is set as content, the main
 * looper is idled, and taps go through tap, which refuses views that are not shown. Every outside
 * callback records into the shared taps list, so one equality check proves both which events
 * reached the caller and their order. The payment tests start the real SDK flow through
 * MSDK.payment. They reach a local PlatformServer through the JVM proxy properties set once for
 * the class.
 */
package com.sdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.sdk.common.ApiListenerInfo;
import com.sdk.common.MSDK;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;
import com.sdk.sdk.PopupWinAdapter;
import com.sdk.utils.BitmapCache;

import example.gamesdk.api.PlatformServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Each screen opens in an Activity with its art, toggles locally and hands the other taps on; and
 * the SDK's own payment screen: back arrow and a refused GetPay.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Started once for all tests in the class and stopped after the last one, so its port stays
	 * fixed as the proxy port for the whole run.
	 */
	private static PlatformServer server;

	private Activity activity;
	/**
	 * Ordered record of everything the screens hand outward: view ids from recorder and the exit
	 * dialog, and prefixed strings from the payment listener. JUnit makes a new instance per test,
	 * so each test starts with an empty list.
	 */
	private final List<Object> taps = new ArrayList<Object>();
	private final View.OnClickListener recorder = new View.OnClickListener() {
		public void onClick(View v) {
			taps.add(v.getId());
		}
	};

	@BeforeClass
	public static void startServer() throws Exception {
		server = new PlatformServer(0, "1");
		// HTTP clients that honour the standard proxy properties send their requests to the local
		// server; start returns the port it listens on.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void setUp() {
		// A fresh Activity is taken through its full lifecycle for every test, so views from one
		// test never stay attached in the next.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void show(View view) {
		activity.setContentView(view);
		// Idling lets layout and any posted work finish; without it, isShown and the art checks
		// could run before the view is attached.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void assertArt(String name, ImageView view) {
		assertNotNull(name, view.getDrawable());
		// assertSame on the Bitmap demands the very object BitmapCache holds for that name, so a
		// view that loaded an equal but separate image would fail.
		assertSame(name, ((BitmapDrawable) BitmapCache.getInstance().getdraw(view.getContext(), name)).getBitmap(),
				((BitmapDrawable) view.getDrawable()).getBitmap());
	}

	private void tap(View root, int... ids) {
		for (int id : ids) {
			View view = root.findViewById(id);
			// performClick fires even on hidden views, so visibility is checked first, to make
			// each tap one a user could really make.
			assertTrue("not shown: " + id, view.isShown());
			view.performClick();
		}
	}

	@Test
	public void loginLayoutShowsItsArtAndTogglesPasswordAndAutoLogin() {
		LoginLayout login = new LoginLayout(activity);
		show(login);
		assertArt("img_login_user", login.image_user);
		assertArt("img_login_pull_down", login.idownView);
		ImageView check = (ImageView) login.findViewById(LoginLayout.ID_AUTOLOGIN);
		assertArt("img_login_check", check);

		EditText pwd = login.getEditPwd();
		assertEquals(129, pwd.getInputType());
		// Tapping view 124 switches the password field to the other input type, and a second tap
		// restores the first, so the toggle has exactly two states.
		tap(login, 124);
		assertEquals(144, pwd.getInputType());
		tap(login, 124);
		assertEquals(129, pwd.getInputType());

		// The auto-login box starts checked (true) with the plain check art; one tap clears the
		// flag and shows the pressed art.
		tap(login, LoginLayout.ID_AUTOLOGIN);
		assertEquals(false, login.ischeck2);
		assertArt("img_login_check_pressed", check);
		View label = ((ViewGroup) check.getParent()).getChildAt(1);
		assertTrue(label.isShown());
		// The label beside the box, child 1 of the same parent, toggles the same flag, so either
		// target flips it back.
		label.performClick();
		assertEquals(true, login.ischeck2);
		assertArt("img_login_check", check);
		assertTrue(taps.isEmpty());
	}

	@Test
	public void loginLayoutHandsItsOtherTapsToTheCaller() {
		LoginLayout login = new LoginLayout(activity);
		login.setmButtoClickListener(recorder);
		show(login);
		ViewGroup youLike = (ViewGroup) login.findViewById(LoginLayout.ID_YOULIKE);
		assertEquals(2, youLike.getChildCount());
		assertArt("img_youlike", (ImageView) youLike.getChildAt(1));
		// Seven ids tapped in one order must arrive at the caller's listener once each and in that
		// same order.
		tap(login, LoginLayout.ID_STARTLOGIN, LoginLayout.ID_FORGETPASSWOR, LoginLayout.ID_USERSERVICE,
				LoginLayout.ID_YOULIKE, LoginLayout.ID_ACCOUNTLIST, LoginLayout.ID_TOREGET, LoginLayout.ID_GOTOLOGIN);
		assertEquals(Arrays.<Object>asList(LoginLayout.ID_STARTLOGIN, LoginLayout.ID_FORGETPASSWOR,
				LoginLayout.ID_USERSERVICE, LoginLayout.ID_YOULIKE, LoginLayout.ID_ACCOUNTLIST,
				LoginLayout.ID_TOREGET, LoginLayout.ID_GOTOLOGIN), taps);
	}

	@Test
	public void registAndForgetPasswordCardsHandOnTheirActionIds() {
		RegistphoneLayout regist = new RegistphoneLayout(activity);
		// The register and forget-password cards share one recorder, so the final list holds the
		// register card's three ids followed by the forget card's three.
		regist.setBtnOnClickforgetlisten(recorder);
		show(regist);
		assertNotNull(regist.getChildAt(0).getBackground());
		tap(regist, LoginLayout.ID_FORGET_GETCODE, LoginLayout.ID_TOREGET, LoginLayout.ID_REGISTUSERNAME);

		ForgetPassWordLayout forget = new ForgetPassWordLayout(activity);
		forget.setBtnOnClickforgetlisten(recorder);
		show(forget);
		assertNotNull(forget.getEdtphone().getBackground());
		assertArt("img_fanhui_03", (ImageView) forget.findViewById(117));
		tap(forget, 109, 110, 117);
		assertEquals(Arrays.<Object>asList(LoginLayout.ID_FORGET_GETCODE, LoginLayout.ID_TOREGET,
				LoginLayout.ID_REGISTUSERNAME, 109, 110, 117), taps);
	}

	@Test
	public void exitDialogHandsBothButtonsToTheCaller() {
		Exitdialog dialog = new Exitdialog(activity, new Exitdialog.Exitdialoglistener() {
			public void onClick(View view) {
				taps.add(view.getId());
			}
		});
		dialog.show();
		shadowOf(Looper.getMainLooper()).idle();
		// Taps are looked up in the dialog window's own decor view, because the dialog's buttons
		// are not in the activity's content.
		tap(dialog.getWindow().getDecorView(), 116, 115);
		assertEquals(Arrays.<Object>asList(116, 115), taps);
	}

	@Test
	public void popupWinAdapterDeletesAccountsAndClearsTheFieldsWhenNoneIsLeft() {
		LoginLayout login = new LoginLayout(activity);
		login.setEditAccount("player01");
		login.setEditPwd("secret99");
		List<String> accounts = new ArrayList<String>(Arrays.asList("player01", "player02"));
		PopupWinAdapter adapter = new PopupWinAdapter(accounts, activity, login);
		ListView list = new ListView(activity);
		list.setAdapter(adapter);
		show(list);
		for (String expected : new String[] { "player01", "player02" }) {
			// Each delete removes row 0, so after player01 goes, player02 moves up to position 0
			// for the second pass.
			assertEquals(expected, adapter.getItem(0));
			ViewGroup row = (ViewGroup) ((ViewGroup) adapter.getView(0, null, list)).getChildAt(0);
			ImageView delete = (ImageView) row.getChildAt(1);
			assertArt("img_delete", delete);
			// The account field keeps player01 while any account is left, even after player01
			// itself is deleted; only when the list empties are both fields cleared.
			assertEquals("player01", login.getUserAccount());
			delete.performClick();
		}
		assertTrue(accounts.isEmpty());
		assertEquals("", login.getUserAccount());
		assertEquals("", login.getPassword());
	}

	private ChargeActivity openPayment(String billno) {
		PaymentInfo info = new PaymentInfo();
		info.setBillno(billno);
		info.setAmount("6");
		info.setProductName("gems");
		info.setAppid("10001");
		info.setAppKey("test-key");
		// ver_id is a static field, so setting it here affects every later test in the same JVM.
		AppConfig.ver_id = "1001";
		MSDK.payment(activity, info, new ApiListenerInfo() {
			public void onSuccess(Object obj) {
				taps.add("onSuccess:" + obj);
			}

			public void onFail(Object obj) {
				taps.add("onFail:" + obj);
			}
		});
		// MSDK.payment only starts an Intent; the test takes that Intent and builds ChargeActivity
		// from it to get a live payment screen.
		ChargeActivity charge = Robolectric
				.buildActivity(ChargeActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
		LinearLayout tile = (LinearLayout) charge.findViewById(ChargeLayout.ID_ZFB);
		assertArt("img_zfb", (ImageView) tile.getChildAt(0));
		return charge;
	}

	@Test
	public void paymentScreenShowsTheTileTypeTextAndItsBackArrowClosesAndFails() {
		ChargeActivity charge = openPayment("bill1");
		// A second ChargeLayout is built from the PaymentInfo carried in the Intent, to test
		// setTileTypeText apart from the screen already on display.
		ChargeLayout layout = new ChargeLayout(charge, (PaymentInfo) charge.getIntent().getSerializableExtra(ChargeActivity.PAYMENTINFO));
		layout.setTileTypeText("bill1");
		assertNotNull(layout.mTileType.getParent());
		assertEquals("bill1", layout.mTileType.getText().toString());
		// The back arrow finishes the activity and reports onFail with "cancel" to the caller.
		tap(charge.getWindow().getDecorView(), 123);
		assertTrue(charge.isFinishing());
		assertEquals(Arrays.<Object>asList("onFail:cancel"), taps);
	}

	@Test
	public void paymentScreenShowsSubmitThenARefusedGetPaysMessageAndFails() throws Exception {
		// This bill number has no order behind it, so the server's GetPay answer is a refusal,
		// which drives the failure path.
		ChargeActivity charge = openPayment("never-ordered");
		tap(charge.getWindow().getDecorView(), ChargeLayout.ID_ZFB);
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals(ChargeLayout.SUBMIT, shadowOf((ProgressDialog) progress).getMessage());
		// The reply arrives off the main thread and is posted back, so the loop idles the looper
		// and sleeps, giving up after 1000 rounds of 10 ms, about ten seconds.
		for (int i = 0; i < 1000 && taps.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		if (taps.isEmpty()) {
			fail("timed out");
		}
		assertEquals(Arrays.<Object>asList("onFail:订单不存在"), taps);
		assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
		// After the refusal, the progress dialog must be closed and the payment screen finishing,
		// so nothing is left on screen.
		assertTrue(!progress.isShowing() && charge.isFinishing());
	}
}
