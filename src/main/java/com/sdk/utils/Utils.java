/*
 * Static helpers for an Android SDK: network and package checks, state-list drawables, UTF-8
 * conversion, login-field checks, and storage of a channel id, the subscriber id and a saved
 * account. Stored values pass through encode, which turns each UTF-8 byte into a "%"-prefixed
 * decimal sum with a repeating key byte, and come back through decode, so both must use the same
 * key. The channel id and subscriber id each live in two places: a file under external storage and
 * the "dq" preferences. The getters read the file first, then the preferences, and copy what they
 * find into the other store. The channel id falls back to a reflected lookup, then to the manifest
 * "agent" entry, and finally to "-1".
 */
package com.sdk.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.sdk.common.Logger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {
	/**
	 * Resolved against the external storage root. Unlike the DID.DAT path built in getDouId, it
	 * contains no package name, so the same file is read whatever package calls it.
	 */
	private static final String IMSI_FILE = "/Android/data/code/DQ.DAT";
	/**
	 * Holds a saved account as one encoded line, written by writeAccount2SDcard and read by
	 * getAccountFromSDcard.
	 */
	private static final String ACCOUNT_FILE = "/Android/data/code/ACCOUNT.DAT";
	/**
	 * Properties file read by getSDcareURL, relative to the external storage root.
	 */
	private static final String LOG_FILE_NAME = "cmge/cache/urldate.txt";
	/**
	 * Matches each run of decimal digits. decode treats each run as one encoded byte, so the "%"
	 * signs written by encode serve only as separators.
	 */
	private static final Pattern PATTERN = Pattern.compile("\\d+");
	/**
	 * Shared by encode and decode, which cycle its bytes by position. Changing it makes every
	 * value already stored in files or preferences decode to different bytes.
	 */
	private static final String KEY = "www.gamevendor.example";
	private static final String ENCODING_UTF8 = "UTF-8";

	/**
	 * Loaded by name in reflectDouId, so this class works without it on the classpath; when it is
	 * absent the lookup fails and returns null.
	 */
	private static final String REFLECT_CLASS_NAME = "cn.douwan.sdk.DouWanConfig";

	/**
	 * 获取网络类型
	 * 
	 * @param context
	 * @return 网络类型，没有可用网络时为 null
	 */
	public static String NetWork_Type(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network gives null rather than a type name.
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
		return activeNetInfo == null ? null : activeNetInfo.getTypeName();
	}

	/**
	 * 字符串解码<br>
	 * 
	 * @param encode
	 * @return
	 */
	public static String decode(String encode) {
		// Null or empty input is returned as is. If no digit run is found, or parsing throws, the
		// original string also comes back, so callers cannot tell a failed decode from a plain
		// value.
		String value = encode;
		if (value == null || value.length() == 0) {
			return value;
		}
		// 提取数字
		Matcher matcher = PATTERN.matcher(encode);
		List<Integer> list = new ArrayList<Integer>();
		try {
			while (matcher.find()) {
				String s = matcher.group();
				// A digit run too long for an int throws NumberFormatException, caught below,
				// which leaves value as the raw input.
				int i = Integer.valueOf(s);
				list.add(i);
			}
			int n = list.size();
			if (n > 0) {
				byte[] b = new byte[n];
				byte[] key = KEY.getBytes();
				int len = key.length;
				int tem;
				// Each number is reduced by the key byte at the same position modulo the key
				// length, mirroring encode; key bytes are made unsigned first. Example: token
				// "%300" at a position whose key byte is 100 gives 200, which the byte cast stores
				// as -56 (0xC8).
				for (int i = 0; i < b.length; i++) {
					tem = key[i % len];
					if (tem < 0) {
						tem += 256;
					}
					b[i] = (byte) (list.get(i) - (tem));
				}
				// The recovered bytes are read as UTF-8, the same charset encode used to produce
				// them.
				value = new String(b, ENCODING_UTF8);
			}
		} catch (Exception e) {
			if (Logger.DEBUG) e.printStackTrace();
		}

		return value;
	}

	/**
	 * 字符串加密
	 * 
	 * @param value
	 * @return
	 */
	public static String encode(String value) {
		try {
			// A null value throws NullPointerException here, and it is not caught.
			byte[] b = value.getBytes(ENCODING_UTF8);
			byte[] key = KEY.getBytes();
			int len = key.length;
			int tem = 0;
			StringBuilder msg = new StringBuilder();
			for (int i = 0; i < b.length; i++) {
				// Both operands are masked to 0..255, so each sum falls in 0..510 and is written
				// as decimal text rather than as a byte. For example, byte 200 with key byte 100
				// becomes "%300". Byte i always pairs with key byte i % len, which decode relies
				// on.
				tem = b[i] & 0xff;
				tem += key[i % len] & 0xff;
				msg.append("%" + tem);
			}
			value = msg.toString();
		} catch (UnsupportedEncodingException e) {
			if (Logger.DEBUG) e.printStackTrace();
		}
		return value;
	}

	/**
	 * 获取本地sdcard的用户信息
	 * 
	 * @return
	 */
	public static Pair<String, String> getAccountFromSDcard() {
		// Returns null when storage is not mounted, the file is missing or empty, reading fails,
		// or the decoded text has no newline.
		File file = new File(Environment.getExternalStorageDirectory(), ACCOUNT_FILE);
		if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				|| !file.exists()) {
			return null;
		}
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file)));
			String encode = reader.readLine();
			// The name and password were joined with "\n" before encoding, so the newline became a
			// numeric token and the file holds a single line. The limit of 2 keeps any further
			// newline inside the password.
			String[] account = encode == null ? new String[0] : decode(encode).split("\n", 2);
			if (account.length == 2) {
				return new Pair<String, String>(account[0], account[1]);
			}
		} catch (IOException e) {
			if (Logger.DEBUG) e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
		}
		return null;
	}

	/**
	 * Returns true as soon as one char falls in U+4E00..U+9FA5, the CJK unified ideographs range.
	 * Null or whitespace-only input gives false.
	 */
	private static boolean containsChinese(String name) {
		boolean res = false;
		if (name == null || "".equals(name.trim())) {
			return false;
		}
		char[] cTemp = name.toCharArray();
		for (int i = 0; i < cTemp.length; i++) {
			if (Pattern.matches("[\u4e00-\u9fa5]", String.valueOf(cTemp[i]))) {
				res = true;
				break;
			}
		}
		return res;
	}

	/**
	 * 获取背景选择器
	 * 
	 * @param context
	 * @param normalColor
	 * @param clickColor
	 * @return
	 */
	public static StateListDrawable getColorList(Context context,
			int normalColor, int clickColor) {
		// StateListDrawable uses the first entry whose states match. The pressed, selected and
		// checked entries must therefore stay before the enabled one, or a pressed, enabled view
		// would show the normal color.
		StateListDrawable drawable = new StateListDrawable();
		GradientDrawable normalDrawable = BitmapCache.SampleViewUtil.getCorner(normalColor,
				7, 0);
		GradientDrawable clickDrawable = BitmapCache.SampleViewUtil
				.getCorner(clickColor, 7, 0);

		drawable.addState(new int[] { android.R.attr.state_pressed },
				clickDrawable);
		drawable.addState(new int[] { android.R.attr.state_selected },
				clickDrawable);
		drawable.addState(new int[] { android.R.attr.state_checked },
				clickDrawable);
		drawable.addState(new int[] { android.R.attr.state_enabled },
				normalDrawable);

		return drawable;
	}

	/**
	 * 获取当前的渠道id
	 * 
	 * @param context
	 * @return 渠道id
	 */
	public static String getCurrentAgent(Context context) {
		// Stays "-1" when neither the reflected id nor the manifest entry gives a non-empty value,
		// or when any step throws.
		String agent = "-1";
		try {
			PackageManager pm = context.getPackageManager();
			// The reflected id takes priority; the manifest is read only when that id is null or
			// empty.
			String s = reflectDouId(context);
			if (TextUtils.isEmpty(s)) {
				ApplicationInfo info = pm.getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);// GET_META_DATA不能省略，否则取到的metaData是空的
				// metaData is null when the manifest has no meta-data; the resulting
				// NullPointerException is caught below and leaves "-1". A non-string value such as
				// the integer 1001 becomes "1001" via String.valueOf.
				Object value = info.metaData.get("agent");
				s = value == null ? null : String.valueOf(value);
			}
			if (!TextUtils.isEmpty(s)) {
				agent = s;
			}

		} catch (Exception e) {
			if (Logger.DEBUG) e.printStackTrace();
		}
		return agent;
	}

	/**
	 * 返回渠道号
	 * 
	 * @param context
	 * @return
	 */
	public static String getDouId(Context context) {
		// Lookup order is the encoded file on external storage, then the "di" preference in "dq",
		// then getCurrentAgent. A value found in one store is copied into the other, but an agent
		// fallback is not stored.
		PackageManager pm = context.getPackageManager();
		File file = null;
		String douId = null;
		// 优先读取SD卡上的缓存
		if (Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState())) {
			file = new File(Environment.getExternalStorageDirectory(),
					"/Android/data/code/" + context.getPackageName()
							+ "/DID.DAT");
			// If the file exists but its first line is null, control falls through to the
			// preferences with file still set, so a preference hit rewrites the file.
			if (file.exists()) {
				FileInputStream fis = null;
				InputStreamReader isr = null;
				BufferedReader reader = null;
				try {
					fis = new FileInputStream(file);
					isr = new InputStreamReader(fis);
					reader = new BufferedReader(isr);
					String encode = reader.readLine();
					if (encode != null) {
						douId = decode(encode);
						// Copies the file value into preferences before returning, so the id is
						// still available if external storage later becomes unavailable.
						writeDouId2xml(context, douId);
						return douId;
					}

				} catch (FileNotFoundException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
					if (isr != null) {
						try {
							isr.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
				}
			}
		}
		// file is still null when storage was not mounted, and writeDouId2File below then does
		// nothing.
		String encode = SharedPreferencesUtils.getString(context, "dq", "di");
		if (encode == null || "".equals(encode)) {
			douId = getCurrentAgent(context);
		} else {
			douId = decode(encode);
			writeDouId2File(context, file, douId);
		}
		return douId;
	}

	/**
	 * 获取手机的IMEI码
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMEI(Context context) {
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// Returned directly, with no copy kept in a file or in preferences, unlike getIMSI.
		return mTelephonyMgr.getDeviceId();
	}

	/**
	 * 获取当前系统的IMSI码
	 * 
	 * @param context
	 * @return
	 */
	public static String getIMSI(Context context) {
		TelephonyManager tm = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		// The live subscriber id is only a starting value: a readable DQ.DAT line replaces it, and
		// otherwise a non-empty "imsi" preference replaces it.
		String imsi = tm.getSubscriberId();
		File file = null;
		if (Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState())) {
			file = new File(Environment.getExternalStorageDirectory(),
					IMSI_FILE);
			if (file.exists()) {
				FileInputStream fis = null;
				InputStreamReader isr = null;
				BufferedReader reader = null;
				try {
					fis = new FileInputStream(file);
					isr = new InputStreamReader(fis);
					reader = new BufferedReader(isr);
					String encode = reader.readLine();
					if (encode != null) {
						imsi = decode(encode);
						writeIMSI2XML(context, imsi);
						return imsi;
					}

				} catch (FileNotFoundException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} finally {
					if (reader != null) {
						try {
							reader.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
					if (isr != null) {
						try {
							isr.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}
				}
			}
		}
		String encode = SharedPreferencesUtils
				.getString(context, "dq", "imsi");
		// With no stored preference, the live value is saved if it is non-empty. On later calls
		// the saved value overrides whatever getSubscriberId reports.
		if (encode == null || "".equals(encode)) {
			writeIMSI2XML(context, imsi);
		} else {
			imsi = decode(encode);
		}
		// Runs on both branches, so the file is rewritten from the preference or the live value.
		// It is skipped when storage was not mounted or imsi is empty.
		writeIMSI2File(context, file, imsi);
		return imsi;
	}

	/**
	 * 获取描述URL的log文件中的url
	 * 
	 * @return
	 */
	public static String getSDcareURL() {
		// Returns null unless storage is mounted, the file exists as a regular file, and it has a
		// "url" key.
		File dir;
		String url = null;
		if (Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState())) {
			dir = Environment.getExternalStorageDirectory();
			String path = new StringBuilder(dir.getPath()).append(
					File.separator).append(LOG_FILE_NAME).toString();
			File infoFile = new File(path);
			if (infoFile.exists() && infoFile.isFile()) {
				FileInputStream fis = null;
				Properties properties = null;
				try {
					fis = new FileInputStream(infoFile);
					// properties is assigned before load, so if load throws midway, any keys
					// parsed so far are still used below.
					properties = new Properties();
					properties.load(fis);

				} catch (FileNotFoundException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				} finally {
					if (fis != null) {
						try {
							fis.close();
						} catch (IOException e) {
							if (Logger.DEBUG) e.printStackTrace();
						}
					}

				}
				if (properties != null) {
					url = properties.getProperty("url");
					// 配置了url时打开调试日志
					if (!TextUtils.isEmpty(url)) {
						// Sets a shared static flag, which turns on the debug stack traces guarded
						// by Logger.DEBUG in this class from then on; nothing here turns it off
						// again.
						Logger.DEBUG = true;
					}
				}
			}
		}
		return url;

	}

	/**
	 * 获取状态选择器
	 * 
	 * @param context
	 * @param pressedDrawable
	 * @param enableDrawable
	 * @return
	 */
	public static StateListDrawable getStateListDrawable(Context context,
			String pressedDrawable, String enableDrawable) {
		// Entries are checked in order and the first match wins. The pressed image serves pressed,
		// focused, selected and checked; the enabled image is used only when none of those apply.
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(
				new int[] { android.R.attr.state_pressed },
				BitmapCache.getInstance().getDrawable(context, pressedDrawable));
		drawable.addState(
				new int[] { android.R.attr.state_focused },
				BitmapCache.getInstance().getDrawable(context, pressedDrawable));
		drawable.addState(
				new int[] { android.R.attr.state_selected },
				BitmapCache.getInstance().getDrawable(context, pressedDrawable));
		drawable.addState(
				new int[] { android.R.attr.state_checked },
				BitmapCache.getInstance().getDrawable(context, pressedDrawable));
		drawable.addState(
				new int[] { android.R.attr.state_enabled },
				BitmapCache.getInstance().getDrawable(context, enableDrawable));
		return drawable;
	}

	/**
	 * 获取经过UTF-8编码后的Bytes
	 * 
	 * @param str
	 * @return
	 */
	public static byte[] getUTF8Bytes(String str) {
		// Null gives an empty array instead of throwing.
		if (str == null) {
			return new byte[0];
		}
		// Use directly the official UTF-8 conversion
		try {
			return str.getBytes("UTF-8");
		} catch (UnsupportedEncodingException uee) {
			// fail-safe solution
		}

		// fallback: modified UTF-8 from writeUTF without the 2-byte length prefix
		try {
			// writeUTF writes a 2-byte length followed by modified UTF-8, so the first two bytes
			// are dropped. Modified UTF-8 writes U+0000 as two bytes and supplementary characters
			// as two 3-byte surrogates. A string over 65535 encoded bytes throws, which ends in
			// the empty array below.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(str);
			byte[] byteValue = baos.toByteArray();
			baos.close();
			dos.close();
			byte[] data = new byte[byteValue.length - 2];
			System.arraycopy(byteValue, 2, data, 0, data.length);
			return data;
		} catch (IOException e) {
		}
		return new byte[0];
	}

	/**
	 * 给定一个Bytes数组返回utf8编码的字符串
	 * 
	 * @param bytes
	 * @return 编码后的字符串
	 */
	public static String getUTF8String(byte[] bytes) {
		if (bytes == null) {
			return "";
		}
		return getUTF8String(bytes, 0, bytes.length);
	}

	/**
	 * 给定一个Bytes数组以及offset和length，返回utf8编码的字符串
	 * 
	 * @param bytes
	 * @param offset
	 * @param length
	 * @return 编码后的字符串
	 */
	public static String getUTF8String(byte[] bytes, int offset, int length) {
		String text = "";
		try {
			// Null bytes give "" whatever the offset and length. An offset or length outside the
			// array throws IndexOutOfBoundsException, which is not caught.
			text = bytes == null ? "" : new String(bytes, offset, length,
					"UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return text;
	}

	/**
	 * 移动网络是否打开
	 * 
	 * @return
	 */
	public static boolean isMobileDataEnable(Context context) throws Exception {
		boolean isMobileDataEnable = false;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileNetworkInfo = mConnectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		// getNetworkInfo returns null when the device has no mobile network type; the
		// NullPointerException that follows reaches the caller through the declared throws clause.
		isMobileDataEnable = mMobileNetworkInfo.isConnectedOrConnecting();
		return isMobileDataEnable;
	}

	/**
	 * 检查网络是否可用
	 * 
	 * @param context
	 * @return
	 */
	public static boolean isNetworkAvailable(Context context) {
		boolean result = false;
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		if (info != null) {
			result = info.isAvailable();
		}
		return result;
	}

	/**
	 * 判断传入的包名是否安装过应用程序
	 * 
	 * @param context
	 *            上下文
	 * @param packageName
	 *            要判断的包名
	 * @return
	 */
	public static boolean isPackageInstalled(Context context, String packageName) {
		boolean isInstalled = false;
		if (!TextUtils.isEmpty(packageName)) {
			try {
				// Only whether this call succeeds matters. A missing package raises
				// NameNotFoundException and leaves false; a null or empty name gives false without
				// any lookup.
				context.getPackageManager().getPackageInfo(packageName.trim(),
						PackageManager.GET_GIDS);
				isInstalled = true;
			} catch (PackageManager.NameNotFoundException e) {

			}
		}
		return isInstalled;
	}

	/**
	 * WIFI网络是否打开
	 * 
	 * @return
	 */
	public static boolean isWifiDataEnable(Context context) throws Exception {
		boolean isWifiDataEnable = false;
		ConnectivityManager mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mWiFiNetworkInfo = mConnectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// As in isMobileDataEnable, a null NetworkInfo for TYPE_WIFI makes this line throw to the
		// caller.
		isWifiDataEnable = mWiFiNetworkInfo.isConnectedOrConnecting();
		return isWifiDataEnable;
	}

	/**
	 * 启动应用
	 * 
	 * @param context
	 *            上下文
	 * @param packageName
	 *            要启动的应用包名
	 * @return 是否启动成功
	 */
	public static boolean launchApp(Context context, String packageName) {
		boolean isLaunched = false;
		// packageName must be non-null, since it is trimmed before any check. A null intent means
		// the package is absent or has no launcher activity, and the result stays false.
		Intent mainIntent = context.getPackageManager()
				.getLaunchIntentForPackage(packageName.trim());
		if (mainIntent != null) {
			// This flag is required to start an activity from a context that is not an Activity,
			// such as an application context.
			mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			try {
				context.startActivity(mainIntent);
				isLaunched = true;
			} catch (Exception e) {
				if (Logger.DEBUG) e.printStackTrace();
			}
		}
		return isLaunched;
	}

	/**
	 * 直接返回原值，不做加密
	 * 
	 * @param value
	 * @return
	 */
	public static String md5Encode(final String value) {
		return value;
	}

	/**
	 * 尝试不依赖外部包，用反射的方式取得channelid。
	 * 
	 * @param ctx
	 * @return
	 */
	public static String reflectDouId(Context ctx) {
		String channelId = null;
		try {
			// The class is created with its no-arg constructor and getDouGameID(Context) is called
			// on that instance; setAccessible allows a non-public method to be called.
			Class<?> cls = Class.forName(REFLECT_CLASS_NAME);
			Method method = cls.getDeclaredMethod("getDouGameID", Context.class);
			method.setAccessible(true); // 设置可访问

			Object o = cls.newInstance();
			Object id = method.invoke(o, ctx);
			// A result that is not a String, including null, leaves channelId null.
			if (id instanceof String) {
				channelId = (String) id;
			}
		} catch (Exception ex) {
			Log.d("gamevendor_sdk", "反射读dou id 失败");
		}
		return channelId;
	}

	/**
	 * 密码检测
	 * 
	 * @param pwd
	 * @return
	 */
	public static Pair<Boolean, String> validPassWord(String pwd) {
		boolean isvalid = true;
		String des = null;
		// The Chinese check runs first. A null password passes it, since containsChinese returns
		// false, and then fails the length rule. Valid input returns (true, null).
		if (containsChinese(pwd)) {
			des = "密码不能包含中文";
			isvalid = false;
		} else if (pwd == null || pwd.length() < 6 || pwd.length() > 32) {
			des = "密码不能少于6位且不能大于32位";
			isvalid = false;
		}
		return new Pair<Boolean, String>(isvalid, des);
	}

	/**
	 * 账号检测
	 * 
	 * @param name
	 * @return
	 */
	public static Pair<Boolean, String> validUserName(String name) {
		boolean isvalid = false;
		String des = null;
		// Checks run in order and only the first failure is reported: length 6..20, then a leading
		// ASCII letter, then no Chinese. For example, "1abcdef" has length 7 and fails the second
		// check.
		if (name == null || name.length() < 6 || name.length() > 20) {
			isvalid = false;
			des = "有效帐号为6-20位";
		} else if (!name.substring(0, 1).matches("[A-Za-z]")) {
			des = "帐号必须以字母开头";
			isvalid = false;
		} else if (containsChinese(name)) {
			des = "帐号不能包含中文";
			isvalid = false;
		}
		else {
			isvalid = true;
		}
		return new Pair<Boolean, String>(isvalid, des);
	}

	public static void writeAccount2SDcard(String name, String pwd) {
		if (Environment.MEDIA_MOUNTED.equals(
				Environment.getExternalStorageState())) {
			// 帐号与密码一起编码成一行
			writeDouId2File(null, new File(Environment.getExternalStorageDirectory(),
					ACCOUNT_FILE), name + "\n" + pwd);
		}
	}

	/**
	 * 把读取的imsi写入到xml文件中
	 * 
	 * @param ctx
	 * @param imsi
	 */
	private static void writeIMSI2XML(Context ctx, String imsi) {
		// Empty values are skipped, so this method never replaces a stored value with nothing.
		if (!TextUtils.isEmpty(imsi))
			SharedPreferencesUtils.setString(ctx, "dq", "imsi",
					encode(imsi));
	}

	/**
	 * 把获取的di写入到xml内
	 * 
	 * @param ctx
	 * @param channelId
	 */
	private static void writeDouId2xml(Context ctx, String channelId) {
		// Stores the encoded id under "dq"/"di", the key that getDouId reads back.
		if (!TextUtils.isEmpty(channelId)) {
			SharedPreferencesUtils.setString(ctx, "dq", "di",
					encode(channelId));
		}
	}

	/**
	 * 
	 * @param ctx
	 * @param savefile
	 * @param channelId
	 */
	private static void writeDouId2File(Context ctx, File savefile,
			String channelId) {
		// A null file means storage was not mounted when the caller built the path. An empty value
		// is skipped so that an existing file is not emptied.
		if (savefile == null) {
			return;
		}

		if (TextUtils.isEmpty(channelId)) {
			return;
		}

		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bw = null;
		try {
			// 创建文件
			File parentFile = savefile.getParentFile();
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			// createNewFile does nothing if the file already exists. FileOutputStream then
			// truncates it, so the file holds only the new encoded text with no line break, which
			// readLine returns whole.
			savefile.createNewFile();

			fos = new FileOutputStream(savefile);
			osw = new OutputStreamWriter(fos);
			bw = new BufferedWriter(osw);
			bw.write(encode(channelId));
			bw.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// Closing the BufferedWriter also closes the streams beneath it; closing them again
			// below has no effect.
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
		}

	}

	/**
	 * 
	 * @param ctx
	 * @param savefile
	 * @param imsi
	 */
	private static void writeIMSI2File(Context ctx, File savefile, String imsi) {
		// Same steps as writeDouId2File; getIMSI uses it for DQ.DAT.
		if (savefile == null) {
			return;
		}

		if (TextUtils.isEmpty(imsi)) {
			return;
		}

		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bw = null;
		try {
			// 创建文件
			File parentFile = savefile.getParentFile();
			if (!parentFile.exists()) {
				parentFile.mkdirs();
			}
			savefile.createNewFile();

			fos = new FileOutputStream(savefile);
			osw = new OutputStreamWriter(fos);
			bw = new BufferedWriter(osw);
			bw.write(encode(imsi));
			bw.flush();
		} catch (IOException e) {
			if (Logger.DEBUG) e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					if (Logger.DEBUG) e.printStackTrace();
				}
			}
		}

	}

}
