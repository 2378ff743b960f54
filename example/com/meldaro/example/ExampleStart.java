package com.meldaro.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import example.gamesdk.api.PlatformServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the example game under Robolectric (the Android host here) against the platform server
 * stand-in, which the device's proxy setting points at. Not part of the test run.
 */
public class ExampleStart {

	public static void main(String[] args) throws Exception {
		PlatformServer server = new PlatformServer(0, "0");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.start()));
		Result result = JUnitCore.runClasses(Host.class);
		server.stop();
		if (!result.wasSuccessful()) {
			System.out.println(result.getFailures());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Host {

		@Test
		public void run() throws InterruptedException {
			GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
			game.play();
			// The game runs until the SDK's exit finishes it.
			for (int i = 0; i < 1500 && !game.isFinishing(); i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		}
	}
}
