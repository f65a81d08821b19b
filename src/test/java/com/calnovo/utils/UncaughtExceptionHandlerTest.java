/*
 * Checks the crash handler when the device has no network. A local HTTP server counts requests on
 * port 18931, the active network is set to null, and the handler is called directly with an
 * exception. No request may arrive, yet the activity must still finish and exit with status 10,
 * which ExitTrap records.
 */
package com.calnovo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.calnovo.ExitTrap;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UncaughtExceptionHandlerTest {

	@After
	public void tearDown() {
		// Clears any security manager set during the test, so it does not stay in force for later
		// tests in the same JVM.
		System.setSecurityManager(null);
	}

	@Test
	public void offlineNothingIsSentAndTheAppStillFinishesAndExits() throws Exception {
		AtomicInteger requests = new AtomicInteger();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18931), 0);
		server.createContext("/", exchange -> {
			requests.incrementAndGet();
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ExitTrap exit = ExitTrap.install();
		try {
			// Called on the test thread, the handler's exit surfaces here as the SecurityException
			// caught below.
			new UncaughtExceptionHandler(activity).uncaughtException(Thread.currentThread(), new IllegalStateException("offline"));
		} catch (SecurityException trapped) {
			// System.exit(10), trapped.
		} finally {
			// The server stops whether or not the exit was trapped, which frees port 18931 for
			// other tests.
			server.stop(0);
		}
		assertEquals(0, requests.get());
		assertTrue(activity.isFinishing());
		assertEquals(10, exit.status);
	}
}
