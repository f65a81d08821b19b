package com.calnovo;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/**
 * A local HTTP server for tests: serves one file at one path, answering "Range: bytes=N-" with 206
 * and that part, and 404 for any other path.
 */
public final class RangeServer {

	private RangeServer() {
	}

	public static HttpServer start(int port, String path, byte[] data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				if (!exchange.getRequestURI().getPath().equals(path)) {
					exchange.sendResponseHeaders(404, -1);
					return;
				}
				String range = exchange.getRequestHeaders().getFirst("Range");
				int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
				exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(data, from, data.length - from);
				}
			} catch (IOException closedByClient) {
				// Downloader reads only the length of its first answer, then closes it.
			} finally {
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
