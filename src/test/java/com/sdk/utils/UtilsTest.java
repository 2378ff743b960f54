/*
 * Checks the static helpers of Utils against Robolectric's application context with external
 * storage marked mounted. This covers reversible string encoding, account and password rules, and
 * where the device id comes from. It also covers the account file on external storage, network
 * state and the debug URL file. Several tests write to the emulated SD card or to static flags, so
 * their expected values depend on that state being fresh at the start of each test.
 */
package com.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.util.Pair;

import com.sdk.common.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Stored-value encoding, checks, caches and helpers of Utils. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

	private Application context;

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		// Mounted state makes the SD-card read and write paths in Utils active; otherwise the
		// file-based tests would have nothing to read or write.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void encodeHidesTheValueAndDecodeGivesItBack() {
		// Mixed Chinese and ASCII input checks that encode does not lose non-ASCII characters, and
		// that the plain text is not visible in the output.
		String encoded = Utils.encode("玩家player01");
		assertFalse(encoded.contains("player"));
		assertEquals("玩家player01", Utils.decode(encoded));
		assertEquals("", Utils.decode(""));
	}

	/**
	 * A rule result carries its verdict first and its message second, and the message is null when
	 * the value is valid.
	 */
	private static void assertRule(Pair<Boolean, String> rule, boolean valid, String message) {
		assertEquals(valid, rule.first);
		assertEquals(message, rule.second);
	}

	@Test
	public void userNameAndPasswordRulesSayWhatIsWrong() {
		// Length is checked first: "abc12" has 5 characters and fails on length alone, and null
		// gets the same length message.
		assertRule(Utils.validUserName("abc12"), false, "有效帐号为6-20位");
		assertRule(Utils.validUserName(null), false, "有效帐号为6-20位");
		// "1abcdef" has 7 characters, so it passes the length check and fails only on its leading
		// digit.
		assertRule(Utils.validUserName("1abcdef"), false, "帐号必须以字母开头");
		assertRule(Utils.validUserName("abc玩家def"), false, "帐号不能包含中文");
		assertRule(Utils.validUserName("player01"), true, null);
		assertRule(Utils.validPassWord("密码123456"), false, "密码不能包含中文");
		assertRule(Utils.validPassWord("12345"), false, "密码不能少于6位且不能大于32位");
		assertRule(Utils.validPassWord("123456"), true, null);
	}

	@Test
	public void getDouIdPrefersTheSdCardThenSavedPrefsThenTheManifest() {
		// With nothing on the SD card and no saved preference, the id comes from the manifest.
		assertEquals("1001", Utils.getDouId(context));
		// The preference "di" in the file "dq" holds the id encoded, so it is saved through
		// Utils.encode exactly as Utils reads it.
		SharedPreferencesUtils.setString(context, "dq", "di", Utils.encode("3003"));
		assertEquals("3003", Utils.getDouId(context));
		// The saved id was cached on the SD card, which now wins over the prefs.
		SharedPreferencesUtils.setString(context, "dq", "di", Utils.encode("4004"));
		assertEquals("3003", Utils.getDouId(context));
	}

	@Test
	public void theAccountPairIsStoredEncodedOnTheSdCard() throws Exception {
		assertNull(Utils.getAccountFromSDcard());
		Utils.writeAccount2SDcard("player01", "secret99");
		Pair<String, String> account = Utils.getAccountFromSDcard();
		assertEquals("player01", account.first);
		assertEquals("secret99", account.second);
		File file = new File(Environment.getExternalStorageDirectory(), "/Android/data/code/ACCOUNT.DAT");
		// The \A delimiter makes Scanner return the whole file as one token.
		Scanner stored = new Scanner(new FileInputStream(file), "UTF-8").useDelimiter("\\A");
		String text = stored.next();
		stored.close();
		// Account and password are joined by a newline and encoded as one string, not stored as
		// two separately encoded values.
		assertEquals(Utils.encode("player01\nsecret99"), text);
	}

	@Test
	public void networkChecksSayNoneWithoutAnActiveNetwork() {
		// Robolectric starts with an active network; clearing it makes NetWork_Type return null
		// and isNetworkAvailable return false.
		assertTrue(Utils.isNetworkAvailable(context));
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertNull(Utils.NetWork_Type(context));
		assertFalse(Utils.isNetworkAvailable(context));
	}

	@Test
	public void getSDcareURLReadsTheUrlAndTurnsOnDebugLogs() throws Exception {
		// DEBUG is a static flag that this test turns on, so it is reset before and after to keep
		// other tests unaffected.
		Logger.DEBUG = false;
		assertNull(Utils.getSDcareURL());
		File file = new File(Environment.getExternalStorageDirectory(), "cmge/cache/urldate.txt");
		file.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(file);
		// The file holds a single line, url= followed by the address; getSDcareURL returns the
		// part after url= and, as a side effect, turns on debug logging.
		out.write("url=http://api.gamesdk.example/log\n".getBytes("UTF-8"));
		out.close();
		assertEquals("http://api.gamesdk.example/log", Utils.getSDcareURL());
		assertTrue(Logger.DEBUG);
		Logger.DEBUG = false;
	}
}
