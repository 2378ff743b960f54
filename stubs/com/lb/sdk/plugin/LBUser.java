/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk.plugin;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lb.sdk.LBSDK;
import com.lb.sdk.bean.LoginResult;
import com.lb.sdk.bean.Response;
import com.lb.sdk.utils.Md5Util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.Random;

/**
 * Signs in this device's own channel user (made up once and kept in the preferences "lb_sdk"),
 * signed with the key of assets/library.properties; logout and exit answer as the channel's
 * account menu and exit confirmation would.
 */
public class LBUser {

	private static LBUser instance;

	public static synchronized LBUser getInstance() {
		if (instance == null) {
			instance = new LBUser();
		}
		return instance;
	}

	public void login() {
		Activity activity = LBSDK.getInstance().getActivity();
		SharedPreferences prefs = activity.getSharedPreferences("lb_sdk", Activity.MODE_PRIVATE);
		String username = prefs.getString("username", null);
		if (username == null) {
			username = "lb" + (100000 + new Random().nextInt(900000));
			prefs.edit().putString("username", username).commit();
		}
		String logintime = String.valueOf(System.currentTimeMillis() / 1000);
		LoginResult result;
		try {
			Properties properties = new Properties();
			InputStream in = activity.getAssets().open("library.properties");
			properties.load(in);
			in.close();
			String sign = Md5Util.md5("username=" + username + "&appkey=" + properties.getProperty("key")
					+ "&logintime=" + logintime);
			result = new LoginResult(1, username, logintime, sign);
		} catch (IOException e) {
			result = new LoginResult(0, username, logintime, "");
		}
		final LoginResult loginResult = result;
		LBSDK.getInstance().post(new Runnable() {
			@Override
			public void run() {
				LBSDK.getInstance().getSDKListener().onLoginResult(loginResult);
			}
		});
	}

	public void logout() {
		LBSDK.getInstance().post(new Runnable() {
			@Override
			public void run() {
				LBSDK.getInstance().getSDKListener().onLogout(new Response(1, "logout"));
			}
		});
	}

	public void exit() {
		LBSDK.getInstance().post(new Runnable() {
			@Override
			public void run() {
				LBSDK.getInstance().getSDKListener().onExit(new Response(1, "exit"));
			}
		});
	}
}
