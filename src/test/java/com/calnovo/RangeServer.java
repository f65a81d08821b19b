package com.calnovo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.function.IntFunction;

/**
 * A local HTTP server for tests: serves one file at one path, answering "Range: bytes=N-" with 206
 * and that part, and 404 for any other path.
 */
public final class RangeServer {

	/** How a request is answered: its part, the whole file, the part with no length, or 500; late ones wait 500 ms. */
	public enum Reply {
		PART, WHOLE, NO_LENGTH, FAIL, LATE_PART, LATE_FAIL
	}

	private RangeServer() {
	}

	public static HttpServer start(int port, String path, byte[] data) throws IOException {
		return start(port, path, data, from -> Reply.PART);
	}

	/** As start, with replies.apply(N) choosing the reply to a request from byte N, or -1 with no range. */
	public static HttpServer start(int port, String path, byte[] data, IntFunction<Reply> replies) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				if (!exchange.getRequestURI().getPath().equals(path)) {
					exchange.sendResponseHeaders(404, -1);
					return;
				}
				String range = exchange.getRequestHeaders().getFirst("Range");
				int from = range == null ? -1 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
				Reply reply = replies.apply(from);
				if (reply == Reply.LATE_PART || reply == Reply.LATE_FAIL) {
					Thread.sleep(500);
				}
				if (reply == Reply.FAIL || reply == Reply.LATE_FAIL) {
					exchange.sendResponseHeaders(500, -1);
					return;
				}
				from = reply == Reply.WHOLE ? 0 : Math.max(from, 0);
				int status = range == null || reply == Reply.WHOLE ? 200 : 206;
				exchange.sendResponseHeaders(status, reply == Reply.NO_LENGTH ? 0 : data.length - from);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(data, from, data.length - from);
				}
			} catch (IOException closedByClient) {
				// Downloader reads only the length of its first answer, then closes it.
			} catch (InterruptedException stopped) {
				Thread.currentThread().interrupt();
			} finally {
				exchange.close();
			}
		});
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}
}
