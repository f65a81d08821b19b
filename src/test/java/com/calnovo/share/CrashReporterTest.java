/*
 * Checks the app-wide crash path from start to finish. A local HTTP server on the loopback port
 * records the path and URL-decoded body of the request it receives. The welcome activity is
 * started so its crash handling is in place, and then a plain thread dies of an uncaught
 * exception. The test expects the report to be posted with its operation, message and package, the
 * activity to be finishing, and exit status 10 to be caught by ExitTrap.
 */
package com.calnovo.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnovo.game.GameWelcomeActivity;
import com.calnovo.ExitTrap;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

	private HttpServer server;

	@After
	public void tearDown() {
		// Clears the security manager and default uncaught-exception handler left by the test, so
		// later tests in the same JVM neither trap exits nor send crashes through this handler.
		System.setSecurityManager(null);
		Thread.setDefaultUncaughtExceptionHandler(null);
		if (server != null) {
			server.stop(0);
		}
	}

	@Test
	public void uncaughtExceptionIsPostedThenTheAppFinishesAndExitsWithTen() throws Exception {
		// Slot 0 gets the request path and slot 1 the form body after URL decoding, so assertions
		// can search for plain text such as request_op=1.
		final String[] received = new String[2];
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 18931), 0);
		server.createContext("/", exchange -> {
			received[0] = exchange.getRequestURI().getPath();
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			in.transferTo(body);
			received[1] = URLDecoder.decode(body.toString("UTF-8"), "UTF-8");
			// A length of -1 sends a 200 with no response body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		server.start();

		GameWelcomeActivity activity = Robolectric.buildActivity(GameWelcomeActivity.class).setup().get();
		ExitTrap exit = ExitTrap.install();

		Thread thread = new Thread(() -> {
			throw new IllegalStateException("boom in the game");
		});
		thread.start();
		// An uncaught-exception handler runs on the dying thread itself, so join returns only
		// after it finishes; the assertions rely on the post being complete by then.
		thread.join();

		assertEquals("/androidserver/api/comments_manager.do", received[0]);
		assertTrue(received[1], received[1].contains("request_op=1"));
		assertTrue(received[1], received[1].contains("boom in the game"));
		assertTrue(received[1], received[1].contains("package_name=com.wangjie.nrlxj17le"));
		assertTrue(activity.isFinishing());
		assertEquals(10, exit.status);
	}
}
