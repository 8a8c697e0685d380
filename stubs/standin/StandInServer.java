// Stand-in for the game's login server and game servers (no registry serves them): listens on
// 127.0.0.1 (a login port, a game port per server, and HttpStandIn on the login port + 1), speaks the
// client's wire format (see com.daldatec.game.ui.ServerConnect) and answers each request with the
// handler registered for its (type,event); World keeps the state and registers the handlers.
package standin;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import com.daldatec.game.net.InputMessage;

public class StandInServer {
	public interface Handler {
		void handle(Session session, InputMessage request) throws IOException;
	}

	/** One client connection. */
	public class Session {
		public final int port;
		private final Socket socket;

		Session(int port, Socket socket) {
			this.port = port;
			this.socket = socket;
		}

		public synchronized void send(int type, int event, Msg payload) throws IOException {
			socket.getOutputStream().write(payload.pack(type, event));
		}
	}

	private int loginPort;
	int httpPort;
	final int[] gamePorts = new int[3];
	public World world;
	private HttpStandIn http;
	private final HashMap<Integer, Handler> handlers = new HashMap<Integer, Handler>();
	private final List<ServerSocket> listeners = new ArrayList<ServerSocket>();
	private final List<Session> sessions = new CopyOnWriteArrayList<Session>();

	public StandInServer() {
		world = new World(this);
	}

	/** The login port (the client's State.setLoginServerPort); HttpStandIn listens on the next one. */
	public int loginPort() {
		return loginPort;
	}

	public void on(int type, int event, Handler h) {
		handlers.put(type << 8 | event, h);
	}

	public void start() throws IOException {
		InetAddress host = InetAddress.getByName("127.0.0.1");
		while (http == null) {
			ServerSocket login = new ServerSocket(0, 50, host);
			try {
				http = new HttpStandIn(this, host, login.getLocalPort() + 1);
				loginPort = login.getLocalPort();
				httpPort = loginPort + 1;
				listen(login);
			} catch (BindException e) {
				login.close();
			}
		}
		for (int i = 0; i < gamePorts.length; i++) {
			ServerSocket game = new ServerSocket(0, 50, host);
			gamePorts[i] = game.getLocalPort();
			listen(game);
		}
	}

	public void stop() {
		http.stop();
		try {
			for (ServerSocket s : listeners) {
				s.close();
			}
		} catch (IOException e) {
			// already closed
		}
		reset();
	}

	/** Closes every client connection and starts a fresh world. */
	public void reset() {
		for (Session s : sessions) {
			try {
				s.socket.close();
			} catch (IOException e) {
				// already closed
			}
		}
		world = new World(this);
	}

	/** Sends to every session on a port. */
	public void broadcast(int port, int type, int event, Msg payload) throws IOException {
		for (Session s : sessions) {
			if (s.port == port) {
				s.send(type, event, payload);
			}
		}
	}

	private void listen(final ServerSocket server) {
		listeners.add(server);
		thread(new Runnable() {
			public void run() {
				try {
					while (true) {
						final Session s = new Session(server.getLocalPort(), server.accept());
						sessions.add(s);
						thread(new Runnable() {
							public void run() {
								serve(s);
							}
						});
					}
				} catch (IOException e) {
					// stopped
				}
			}
		});
	}

	private void serve(Session s) {
		try {
			InputStream in = new BufferedInputStream(s.socket.getInputStream());
			while (true) {
				InputMessage request = InputMessage.read(in);
				Handler h = handlers.get(request.getMsgType() << 8 | request.getEventType());
				if (h == null) {
					System.out.println("stand-in: no handler for (" + request.getMsgType() + "," + request.getEventType() + ")");
				} else {
					synchronized (world) {
						h.handle(s, request);
					}
				}
			}
		} catch (IOException e) {
			// the client closed the connection
		} finally {
			sessions.remove(s);
			try {
				s.socket.close();
			} catch (IOException e) {
			}
		}
	}

	private static void thread(Runnable r) {
		Thread t = new Thread(r, "StandInServer");
		t.setDaemon(true);
		t.start();
	}
}
