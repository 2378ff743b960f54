/*
 * Wires an example game into the SDK. onCreate puts appId and appKey into AppConfig, then gets the
 * Msdkinfo instance that every later call goes through. play() starts a chain in which each step
 * runs only from the previous step's callback: init, then login, then role data, then pay, then
 * exit. An init failure or a login failure prints the message and ends the chain. A payment
 * failure still goes on to exit. The lifecycle overrides call super first and then hand the same
 * event to the SDK, so the SDK sees events in the activity's own order.
 */
package com.meldaro.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.common.ApiListenerInfo;
import com.sdk.common.ExitListener;
import com.sdk.common.InitListener;
import com.sdk.config.AppConfig;
import com.sdk.model.PaymentInfo;

/**
 * An example game: the host's part of the SDK. It forwards its lifecycle to Msdkinfo and, in
 * play(), runs init, login, role data, pay and exit one after another, printing each result.
 */
public class GameActivity extends Activity {

	private Msdkinfo sdk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// These statics are set before getInstatnce and before any later FusionInit, so the SDK
		// finds them filled rather than empty strings.
		AppConfig.appId = "10001";
		AppConfig.appKey = "example-app-key";
		sdk = Msdkinfo.getInstatnce(this);
	}

	/**
	 * This is the only entry to the chain. Because each next step is started inside a success
	 * callback, no two SDK calls overlap.
	 */
	public void play() {
		sdk.FusionInit(this, new InitListener() {
			@Override
			public void Success(String msg) {
				System.out.println("FusionInit: " + msg);
				login();
			}

			@Override
			public void fail(String msg) {
				System.out.println("FusionInit: " + msg);
			}
		});
	}

	private void login() {
		sdk.FusionLogin(this, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				System.out.println("FusionLogin onSuccess: " + obj);
				// The role enters server s1 before any payment. The test shows that "enterServer"
				// is sent to the channel as data type 1.
				Msdkinfo.setExtData(GameActivity.this, "enterServer", "role1", "Hero", "1", "s1", "Server 1",
						"0", "", "", "", "0");
				System.out.println("setExtData enterServer: sent");
				pay();
			}

			@Override
			public void onFail(Object obj) {
				System.out.println("FusionLogin onFail: " + obj);
			}
		});
	}

	private void pay() {
		PaymentInfo info = new PaymentInfo();
		// The timestamp makes the bill number differ on every run, for example "order" followed by
		// the current milliseconds.
		info.setBillno("order" + System.currentTimeMillis());
		info.setAmount("6");
		info.setProductName("60 gems");
		info.setProductId("gems60");
		info.setServerid("s1");
		info.setRoleid("role1");
		info.setRolename("Hero");
		info.setRolelevel("1");
		info.setExtrainfo("");
		info.setIstest("0");
		sdk.FusionPay(this, info, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				System.out.println("FusionPay onSuccess: " + obj);
				exit();
			}

			@Override
			public void onFail(Object obj) {
				System.out.println("FusionPay onFail: " + obj);
				// Exit also runs on a failed payment, so the game always ends. ExampleStart's loop
				// waits for the activity to be finishing.
				exit();
			}
		});
	}

	/**
	 * The listener only prints. Finishing the activity is left to the SDK's exit, which in the
	 * test happens only after the channel confirms.
	 */
	private void exit() {
		sdk.exit(this, new ExitListener() {
			@Override
			public void ExitSuccess(String msg) {
				System.out.println("exit ExitSuccess: " + msg);
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		sdk.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		sdk.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		sdk.onstop(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		sdk.onRestart(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		sdk.onDestroy(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Msdkinfo.onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		sdk.onActivityResult(this, requestCode, resultCode, data);
	}
}
