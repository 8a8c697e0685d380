// Stand-in state of the game's servers (no registry serves them): one account, three servers (two
// new, each on its own game port), one player with a role on one of them. Registers the stand-in's answers to the login flow
// and to the entry into a game server; the parts (Goods, Maps, ...) keep the rest of the world.
package standin;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import com.daldatec.game.net.InputMessage;

public class World {
	final StandInServer server;

	/** The one account: its UC id, its user id here and the ticket of its last login. */
	public String ucid = String.valueOf(UcAccounts.UCID);
	public int userId = 1;
	public byte[] ticket = new byte[32];
	/** Virtual node given to a client that has none. */
	public int point = 1;
	/** Current and lowest accepted client version code; older than minVersion: forced update. */
	public int version = 1;
	public int minVersion = 1;
	/** The apk of a forced update (HttpStandIn serves it as /update.apk). */
	public File updateApk;
	/** Texts of the version check: notice, update notes, service phone, email, QQ. */
	public String notice = "";
	public String updateNotes = "Version 1.0: the first release.";
	public String phone = "400-000-0000";
	public String email = "service@example.com";
	public String qq = "10000";
	/** Servers 1..3 (server n on game port n - 1): name, new or not, state, full or not. */
	public String[] serverNames = { "Server 1", "Server 2", "Server 3" };
	public boolean[] serverNew = { false, true, true };
	public byte[] serverStates = { 0, 0, 0 };
	public boolean[] serverFull = { false, false, false };
	/** The servers where the player has a role, and the server the player is on (0: none). */
	public boolean[] hasRole = { true, false, false };
	public int playerServer;
	/** The player's role there: its actor, the map it stands on, its goods and what it wears. */
	public long actorUid = 1001;
	public String actorName = "Player";
	public short facade = 1;
	public byte level = 10;
	public int stone = 1000;
	public int money = 100;
	public short mapId = 1;
	public int sceneId = 1;
	/** The player's setting: lingshi collected automatically; allowed from autoTakeLevel on. */
	public boolean autoTake;
	public byte autoTakeLevel = 1;
	/** Anti-addiction: identity checked (1) or not (0), and the seconds the player has been online. */
	public byte identityStatus = 1;
	public int onlineSeconds;
	/** The notice pushed to a player on entry (none when empty), shown for announcementSeconds. */
	public String announcement = "Welcome to the world of cultivation!";
	public int announcementSeconds = 60;
	/** The rest of the world, a part a job: each registers its answers and sends its part on entry. */
	public final Goods goods;
	public final Maps maps;
	public final Social social;
	public final Training training;
	public final Factions factions;
	public final Duels duels;
	public final Activities activities;
	private final List<Part> parts;

	World(StandInServer server) {
		this.server = server;
		server.on(1, 16, this::point);
		server.on(1, 10, this::checkVersion);
		server.on(1, 0, this::login);
		server.on(3, 0, this::enterGame);
		server.on(3, 2, this::createRole);
		server.on(5, 30, this::setAutoTake);
		server.on(3, 8, (s, req) -> {
			// heartbeat: no answer
		});
		parts = Arrays.asList(goods = new Goods(this), maps = new Maps(this), social = new Social(this),
				training = new Training(this), factions = new Factions(this), duels = new Duels(this),
				activities = new Activities(this));
	}

	public int port(int serverId) {
		return server.gamePorts[serverId - 1];
	}

	int serverAt(int port) {
		int id = 1;
		while (port(id) != port) {
			id++;
		}
		return id;
	}

	String url(String name) {
		return "http://127.0.0.1:" + server.httpPort + "/" + name;
	}

	/** (1,16) byte step, String point: the update step gets the client's node (1,17). */
	void point(StandInServer.Session s, InputMessage req) throws IOException {
		byte step = req.readByte("step");
		String p = req.readCharArray("point");
		if (step == 0) {
			s.send(1, 17, new Msg().writeInt(p.equals("0") ? point : Integer.parseInt(p)));
		}
	}

	/** (1,10) String version, byte channel -> (1,11) result 0 current, 1 update offered, 2 forced. */
	void checkVersion(StandInServer.Session s, InputMessage req) throws IOException {
		int v = Integer.parseInt(req.readCharArray("version"));
		int result = v >= version ? 0 : v >= minVersion ? 1 : 2;
		s.send(1, 11, new Msg().writeByte(result).writeCharArray(notice).writeCharArray(updateNotes)
				.writeCharArray(result == 0 ? "" : url("update.apk")).writeCharArray(phone).writeCharArray(email)
				.writeCharArray(qq).writeCharArray(url("")));
	}

	/** (1,0) String version, String uid, String, String -> (1,1) and the server lists, or (1,2). */
	void login(StandInServer.Session s, InputMessage req) throws IOException {
		req.readCharArray("version");
		if (!req.readCharArray("uid").equals(ucid)) {
			s.send(1, 2, new Msg().writeByte(8));
			return;
		}
		new Random().nextBytes(ticket);
		s.send(1, 1, new Msg().writeInt(userId).writeInt((int) (System.currentTimeMillis() / 1000)).write(ticket));
		Msg list = new Msg().writeShort(serverNames.length);
		Msg states = new Msg().writeShort(serverNames.length);
		for (int i = 0; i < serverNames.length; i++) {
			list.writeByte(i + 1).writeString(serverNames[i], 18).writeCharArray("127.0.0.1").writeInt(port(i + 1))
					.writeBoolean(serverNew[i]);
			states.writeByte(i + 1).writeByte(serverStates[i]);
		}
		s.send(1, 3, list);
		s.send(1, 5, states);
		Msg mine = new Msg().writeShort(roleCount());
		for (int i = 0; i < hasRole.length; i++) {
			if (hasRole[i]) {
				mine.writeShort(i + 1);
			}
		}
		s.send(1, 14, mine);
		s.send(1, 9, new Msg());
	}

	private int roleCount() {
		int n = 0;
		for (boolean b : hasRole) {
			n += b ? 1 : 0;
		}
		return n;
	}

	/** (3,0) String platform, int userId, byte[32] ticket -> (3,1) 0 and the world, or 1 bad ticket, 5 full, 2 no role. */
	void enterGame(StandInServer.Session s, InputMessage req) throws IOException {
		req.readCharArray("platform");
		int id = req.readInt("userId");
		byte[] t = new byte[32];
		req.read(t);
		int at = serverAt(s.port);
		if (id != userId || !Arrays.equals(t, ticket)) {
			s.send(3, 1, new Msg().writeByte(1));
		} else if (serverFull[at - 1]) {
			s.send(3, 1, new Msg().writeByte(5));
		} else if (!hasRole[at - 1]) {
			s.send(3, 1, new Msg().writeByte(2));
		} else {
			enter(s, at);
		}
	}

	/** (3,2) String name, byte sex: the role is made on this server and the player enters. */
	void createRole(StandInServer.Session s, InputMessage req) throws IOException {
		actorName = req.readCharArray("name");
		req.readByte("sex");
		hasRole[serverAt(s.port) - 1] = true;
		enter(s, serverAt(s.port));
	}

	private void enter(StandInServer.Session s, int at) throws IOException {
		playerServer = at;
		s.send(3, 1, new Msg().writeByte(0));
		s.send(3, 0, new Msg().writeBoolean(true));
		sendWorld(s);
	}

	/** (5,30) boolean auto -> (5,30) 0 stored, 1 refused below autoTakeLevel. */
	void setAutoTake(StandInServer.Session s, InputMessage req) throws IOException {
		boolean auto = req.readBoolean("auto");
		boolean refused = auto && level < autoTakeLevel;
		if (!refused) {
			autoTake = auto;
		}
		s.send(5, 30, new Msg().writeByte(refused ? 1 : 0));
	}

	/** What a player gets on entry: own actor, each part's things, the scene, settings, online time. */
	void sendWorld(StandInServer.Session s) throws IOException {
		s.send(4, 0, new Msg().writeByte(0).writeByte(1).writeLong(actorUid).writeLong(actorUid).writeString(actorName, 18)
				.writeShort(facade).writeByte(level).writeByte(0).writeByte(1).writeInt(stone).writeInt(0).writeInt(duels.honour)
				.writeInt(0).writeInt(0).writeInt(money).writeInt(0).writeInt(0).writeInt(activities.recharged).writeInt(0));
		for (Part p : parts) {
			p.enter(s);
		}
		s.send(4, 2, new Msg().writeShort(mapId).writeInt(sceneId));
		s.send(4, 3, new Msg());
		s.send(4, 6, new Msg().writeByte(0));
		s.send(18, 16, new Msg().writeBoolean(autoTake));
		s.send(18, 9, new Msg().writeByte(identityStatus).writeInt(onlineSeconds));
		for (Part p : parts) {
			p.entered(s);
		}
		if (announcement.length() > 0) {
			s.send(2, 0, new Msg().writeByte(0).writeInt(1).writeCharArray(announcement).writeInt(announcementSeconds));
		}
	}
}
