/*
 * STAND-IN for the channel SDK com.lb.sdk (sign-in, billing, role data, version check, lifecycle),
 * which cannot be had here. Written from the calls that com.meldaro.sdk.Msdkinfo makes; not the
 * channel's code. See README.md, "Stand-ins".
 */
package com.lb.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lb.sdk.listener.ILBSDKListener;

/**
 * Holds the game's activity and listener; each lifecycle call is logged under the tag "LBSDK".
 */
public class LBSDK {

	private static final String TAG = "LBSDK";
	private static LBSDK instance;
	private Activity activity;
	private ILBSDKListener listener;

	public static synchronized LBSDK getInstance() {
		if (instance == null) {
			instance = new LBSDK();
		}
		return instance;
	}

	public void init(Activity activity) {
		this.activity = activity;
		Log.d(TAG, "init");
	}

	public Activity getActivity() {
		return activity;
	}

	public void setSDKListener(ILBSDKListener listener) {
		this.listener = listener;
	}

	public ILBSDKListener getSDKListener() {
		return listener;
	}

	/** Runs a result on the main thread, as the channel answers. */
	public void post(Runnable result) {
		new Handler(Looper.getMainLooper()).post(result);
	}

	public void onCreate() {
		Log.d(TAG, "onCreate");
	}

	public void onResume() {
		Log.d(TAG, "onResume");
	}

	public void onPause() {
		Log.d(TAG, "onPause");
	}

	public void onStop() {
		Log.d(TAG, "onStop");
	}

	public void onRestart() {
		Log.d(TAG, "onRestart");
	}

	public void onDestroy() {
		Log.d(TAG, "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.d(TAG, "onNewIntent " + intent);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
	}
}
