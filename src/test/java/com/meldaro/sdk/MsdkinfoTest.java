/*
 * Drives Msdkinfo from a real Robolectric activity against two local PlatformServer instances,
 * reached through the http.proxyHost and http.proxyPort properties. One server answers with
 * payself "0" and the other with payself "1". Every listener appends a "method:value" string to
 * results. Tests wait for a given count through await, which runs queued main-looper work between
 * checks, so assertions index results in arrival order. setUp resets Msdkinfo.mysdk,
 * Msdkinfo.islogin, LBPay's paid flag and the AppConfig keys before each test, because these
 * statics carry over from one test to the next.
 */
package com.meldaro.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.listener.ILBSDKListener;
import com.lb.sdk.plugin.LBPay;
import com.lb.sdk.plugin.LBUser;
import com.sdk.common.ApiListenerInfo;
import com.sdk.common.ExitListener;
import com.sdk.common.InitListener;
import com.sdk.common.UserApiListenerInfo;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;
import com.sdk.ui.ChargeActivity;
import com.sdk.ui.ChargeLayout;

import example.gamesdk.api.PlatformServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Init, login, logout, pay, exit, role data, lifecycle and channel ids through Msdkinfo, as the
 * example game joins it, against the channel stand-in and two platform server stand-ins
 * (payself "0": channel billing, "1": the SDK's own screen).
 */
@RunWith(RobolectricTestRunner.class)
public class MsdkinfoTest {

	/**
	 * The servers are started once per class. The port each start() returns is what useServer
	 * points the proxy at.
	 */
	private static PlatformServer channelPayServer;
	private static PlatformServer ownPayServer;
	private static int channelPayPort;
	private static int ownPayPort;

	private Activity activity;
	private Msdkinfo sdk;
	/**
	 * Entries arrive in a fixed order: init adds index 0, login index 1, and a test's later calls
	 * add indices from 2 onward.
	 */
	private final List<String> results = new ArrayList<String>();

	@BeforeClass
	public static void startServers() throws Exception {
		channelPayServer = new PlatformServer(0, "0");
		channelPayPort = channelPayServer.start();
		ownPayServer = new PlatformServer(0, "1");
		ownPayPort = ownPayServer.start();
	}

	@AfterClass
	public static void stopServers() {
		channelPayServer.stop();
		ownPayServer.stop();
	}

	@Before
	public void setUp() {
		// Every test starts on the payself "0" server. A test that needs the other server calls
		// useServer before login.
		useServer(channelPayPort);
		AppConfig.appId = "10001";
		AppConfig.appKey = "test-key";
		AppConfig.ver_id = "";
		Msdkinfo.mysdk = null;
		Msdkinfo.islogin = true;
		// With the paid flag off, channel payments end in onFail unless a test turns it on.
		LBPay.getInstance().setPaid(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		sdk = Msdkinfo.getInstatnce(activity);
	}

	/**
	 * Changing the proxy port retargets every later SDK request, because ApiAsyncTask reads the
	 * proxy again on each request.
	 */
	private static void useServer(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	private interface Condition {
		boolean met();
	}

	/**
	 * Polls up to 1000 times, 10 ms apart, and idles the main looper each round so AsyncTask
	 * results and Handler messages get delivered. If the condition is never met, it fails the test
	 * with "timed out".
	 */
	private static void await(Condition condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			if (condition.met()) {
				return;
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		fail("timed out");
	}

	/**
	 * The wait is for at least count entries, not exactly count, so an extra callback does not
	 * stall it.
	 */
	private void awaitResults(final int count) throws InterruptedException {
		await(new Condition() {
			public boolean met() {
				return results.size() >= count;
			}
		});
	}

	private ApiListenerInfo recorder() {
		return new ApiListenerInfo() {
			public void onSuccess(Object obj) {
				results.add("onSuccess:" + obj);
			}

			public void onFail(Object obj) {
				results.add("onFail:" + obj);
			}
		};
	}

	private void init() throws InterruptedException {
		sdk.FusionInit(activity, new InitListener() {
			public void Success(String msg) {
				results.add("Success:" + msg);
			}

			public void fail(String msg) {
				results.add("fail:" + msg);
			}
		});
		// Waiting for one more entry than is already present lets init be called either first or
		// after earlier results, as the refused-init test does.
		awaitResults(results.size() + 1);
	}

	private void login() throws InterruptedException {
		init();
		sdk.FusionLogin(activity, recorder());
		// This assumes results was empty before init, so that index 1 is the login outcome.
		awaitResults(2);
		assertTrue(results.get(1), results.get(1).startsWith("onSuccess:"));
	}

	private static PaymentInfo payment(String amount) {
		PaymentInfo info = new PaymentInfo();
		// nanoTime makes each bill number unique within a run.
		info.setBillno("bill" + System.nanoTime());
		info.setAmount(amount);
		info.setProductName("gems");
		info.setServerid("s1");
		info.setRoleid("r1");
		info.setRolename("Hero");
		info.setRolelevel("3");
		return info;
	}

	@Test
	public void initReachesTheListenerAndStoresTheSession() throws Exception {
		init();
		assertEquals("Success:success", results.get(0));
		assertFalse(AppConfig.Sessid.isEmpty());
		assertFalse(AppConfig.Token.isEmpty());
		assertEquals("123456789", AppConfig.initMap.get("qq"));
		assertEquals("400-123-4567", AppConfig.initMap.get("phone"));
	}

	@Test
	public void refusedOrUnreachableInitFails() throws Exception {
		// An empty appKey is expected to make the server refuse init. Proxy port 1 is then
		// expected to be unreachable, which makes ApiAsyncTask report -1, and init fails again.
		AppConfig.appKey = "";
		init();
		assertEquals("fail:fail", results.get(0));
		AppConfig.appKey = "test-key";
		System.setProperty("http.proxyPort", "1");
		init();
		assertEquals("fail:fail", results.get(1));
	}

	@Test
	public void loginReachesTheListenerGivenToFusionLogin() throws Exception {
		login();
		assertTrue(results.get(1).contains("result=success"));
		assertFalse(AppConfig.uid.isEmpty());
		assertTrue(results.get(1).contains("uid=" + AppConfig.uid));
		assertTrue(results.get(1).contains("sessid=" + AppConfig.Sessid));
	}

	@Test
	public void aBadSignOrAChannelFailureFails() throws Exception {
		login();
		ILBSDKListener channel = LBSDK.getInstance().getSDKListener();
		// A code-1 result signed "forged" and a code-0 result are each expected to reach the login
		// listener as onFail.
		channel.onLoginResult(new LoginResult(1, "lb123456", "1700000000", "forged"));
		channel.onLoginResult(new LoginResult(0, "", "", ""));
		awaitResults(4);
		assertTrue(results.get(2).startsWith("onFail:"));
		assertTrue(results.get(3).startsWith("onFail:"));
	}

	@Test
	public void aChannelCancelLogsInAgain() throws Exception {
		login();
		// A channel result of -1 is expected to lead to a fresh login that succeeds.
		LBSDK.getInstance().getSDKListener().onLoginResult(new LoginResult(-1, "", "", ""));
		awaitResults(3);
		assertTrue(results.get(2).startsWith("onSuccess:"));
	}

	@Test
	public void logoutReachesTheListenerGivenToSetlogoutAndTheNextLoginListensAgain() throws Exception {
		sdk.setlogout(new UserApiListenerInfo() {
			public void onLogout(Object obj) {
				results.add("onLogout:" + obj);
			}
		});
		login();
		// The listener is kept so the test can check that logging in again registers a different
		// channel listener.
		ILBSDKListener before = LBSDK.getInstance().getSDKListener();
		LBUser.getInstance().logout();
		awaitResults(3);
		assertEquals("onLogout:注销成功", results.get(2));
		sdk.FusionLogin(activity, recorder());
		awaitResults(4);
		assertTrue(results.get(3).startsWith("onSuccess:"));
		assertNotSame(before, LBSDK.getInstance().getSDKListener());
	}

	@Test
	public void channelPaymentAnswersUnpaidUnlessTheTestSetsPaid() throws Exception {
		login();
		sdk.FusionPay(activity, payment("6"), recorder());
		awaitResults(3);
		// While the paid flag is off, the channel payment reports "close" through onFail. Once it
		// is set, the same call reports "close" through onSuccess.
		assertEquals("onFail:close", results.get(2));
		LBPay.getInstance().setPaid(true);
		sdk.FusionPay(activity, payment("6"), recorder());
		awaitResults(4);
		assertEquals("onSuccess:close", results.get(3));
	}

	@Test
	public void aRefusedOrderFailsAndStartsNoPayment() throws Exception {
		login();
		sdk.FusionPay(activity, payment("0"), recorder());
		await(new Condition() {
			public boolean met() {
				// The status becomes FINISHED only after onPostExecute has run. The extra idle
				// then drains any posted messages, so a count of exactly 3 shows that no late
				// callback arrived.
				return sdk.mPaytask.getStatus() == AsyncTask.Status.FINISHED;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, results.size());
		assertEquals("onFail:close", results.get(2));
		// No LBPay log and no started activity together show that neither channel billing nor the
		// SDK's own screen began.
		assertTrue(ShadowLog.getLogsForTag("LBPay").isEmpty());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void theSdksOwnPaymentScreenOpensWhenPayselfIsNotZero() throws Exception {
		useServer(ownPayPort);
		login();
		sdk.FusionPay(activity, payment("6"), recorder());
		final Intent[] started = new Intent[1];
		// getNextStartedActivity removes the intent it returns, so the first one found is kept in
		// started[0] for the checks below.
		await(new Condition() {
			public boolean met() {
				started[0] = shadowOf(activity).getNextStartedActivity();
				return started[0] != null;
			}
		});
		assertEquals(ChargeActivity.class.getName(), started[0].getComponent().getClassName());
		ChargeActivity charge = Robolectric.buildActivity(ChargeActivity.class, started[0]).setup().get();
		// Choosing weixin on the SDK's own screen is expected to give onSuccess with "close" and
		// to leave the screen finishing.
		charge.findViewById(ChargeLayout.ID_weixin).performClick();
		awaitResults(3);
		assertEquals("onSuccess:close", results.get(2));
		assertTrue(charge.isFinishing());
	}

	@Test
	public void callBackReachesThePayListenerUnderWay() throws Exception {
		// No login is done here. The pay listener set by FusionPay is expected to receive the bill
		// number passed to callBack.
		sdk.FusionPay(activity, payment("0"), recorder());
		Msdkinfo.callBack("bill42");
		awaitResults(1);
		assertEquals("onSuccess:bill42", results.get(0));
	}

	@Test
	public void exitReachesItsListenerOnlyWhenTheChannelConfirms() throws Exception {
		login();
		sdk.exit(activity, new ExitListener() {
			public void ExitSuccess(String msg) {
				results.add("ExitSuccess:" + msg);
			}
		});
		LBSDK.getInstance().getSDKListener().onExit(new Response(-1, "cancel"));
		// This is checked straight after the cancel, without idling: the cancel must add nothing
		// and must not finish the activity.
		assertEquals(2, results.size());
		assertFalse(activity.isFinishing());
		awaitResults(3);
		assertEquals("ExitSuccess:exit", results.get(2));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void roleDataSendsTypes125AndNothingForOthers() {
		// Three of the four types are expected to log: enterServer as 1, createRole as 2 and
		// levelUp as 5, in that order. "chat" is expected to send nothing.
		for (String type : new String[] { "enterServer", "createRole", "levelUp", "chat" }) {
			Msdkinfo.setExtData(activity, type, "r1", "Hero", "3", "s1", "Server 1", "0", "", "", "", "0");
		}
		List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("LBData");
		assertEquals(3, sent.size());
		assertTrue(sent.get(0).msg.contains("dataType=1 roleID=r1 roleLevel=3 serverID=s1"));
		assertTrue(sent.get(1).msg.contains("dataType=2"));
		assertTrue(sent.get(2).msg.contains("dataType=5"));
	}

	@Test
	public void lifecycleReachesTheChannel() {
		sdk.onResume(activity);
		sdk.onPause(activity);
		sdk.onstop(activity);
		sdk.onRestart(activity);
		sdk.onDestroy(activity);
		Msdkinfo.onNewIntent(new Intent());
		sdk.onActivityResult(activity, 7, Activity.RESULT_OK, null);
		StringBuilder calls = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LBSDK")) {
			// The first word of each LBSDK log line names the forwarded call. Each name is
			// followed by a comma, including the last.
			calls.append(item.msg.split(" ")[0]).append(',');
		}
		assertEquals("onResume,onPause,onStop,onRestart,onDestroy,onNewIntent,onActivityResult,", calls.toString());
	}

	@Test
	public void channelIdsComeFromTheConfigAndTheManifest() {
		// getagent's return value and AppConfig.ver_id are expected to differ, coming from the
		// config and the manifest respectively.
		assertEquals("20001", Msdkinfo.getagent(activity));
		assertEquals("1001", AppConfig.ver_id);
	}
}
