// Stand-in for the game's HTTP servers (no registry serves them): on 127.0.0.1 it serves the files
// under stubs/standin/www by name (the resource files that UpdateRes downloads), /update.apk (the
// apk of a forced update, World.updateApk) and POST /uc/sid (UC's sid check, via UcAccounts).
package standin;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class HttpStandIn {
	public static File www = new File("stubs/standin/www");
	private final HttpServer server;

	HttpStandIn(final StandInServer standIn, InetAddress host, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(host, port), 0);
		server.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String path = ex.getRequestURI().getPath();
				byte[] body = null;
				if (ex.getRequestMethod().equals("POST") && path.equals("/uc/sid")) {
					body = UcAccounts.sidInfo(new String(ex.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
				} else {
					File f = path.equals("/update.apk") ? standIn.world.updateApk : new File(www, new File(path).getName());
					if (f != null && f.isFile()) {
						body = Files.readAllBytes(f.toPath());
					}
				}
				if (body == null) {
					ex.sendResponseHeaders(404, -1);
				} else {
					ex.sendResponseHeaders(200, body.length);
					OutputStream out = ex.getResponseBody();
					out.write(body);
					out.close();
				}
				ex.close();
			}
		});
		server.start();
	}

	void stop() {
		server.stop(0);
	}

}
