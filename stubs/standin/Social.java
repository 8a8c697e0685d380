// Stand-in part (for the game servers that no registry serves): chat, mail, friends, rankings, teams and achievements.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.daldatec.game.net.InputMessage;

public class Social extends Part {
	/** An achievement: its classes, points, the title it gives (0 none) and its texts. */
	public static class Achievement {
		public final short id;
		public final byte subClass;
		public final short points;
		public final byte title;
		public final String name, how, titleName;

		Achievement(int id, int subClass, int points, int title, String name, String how, String titleName) {
			this.id = (short) id;
			this.subClass = (byte) subClass;
			this.points = (short) points;
			this.title = (byte) title;
			this.name = name;
			this.how = how;
			this.titleName = titleName;
		}
	}

	/** Another player (no client of his is connected here): his role, title and finished achievements (id -> time). */
	public static class Player {
		public final long uid;
		public final String name;
		public byte level = 8;
		public byte title;
		public final Map<Short, Integer> done = new HashMap<Short, Integer>();
		public final List<Goods.Item> goods = new ArrayList<Goods.Item>();

		Player(long uid, String name) {
			this.uid = uid;
			this.name = name;
		}
	}

	public final List<Achievement> achievements = Arrays.asList(
			new Achievement(1, 0, 10, 1, "First Steps", "Reach level 5.", "Novice"),
			new Achievement(2, 1, 20, 2, "Sword Bearer", "Wear a sword.", "Swordsman"),
			new Achievement(3, 3, 30, 0, "Friendly", "Add a friend.", ""));
	/** The player's finished achievements (id -> time) and the title he wears (0 none). */
	public final Map<Short, Integer> done = new HashMap<Short, Integer>();
	public byte title;
	public final List<Player> players = new ArrayList<Player>();
	public final List<String> friends = new ArrayList<String>();

	Social(World world) {
		super(world);
		int now = (int) (System.currentTimeMillis() / 1000);
		done.put((short) 1, now);
		done.put((short) 2, now);
		Player p = new Player(2001, "Li Qing");
		p.title = 1;
		p.done.put((short) 1, now);
		p.goods.add(new Goods.Item(5001, 102, 1));
		players.add(p);
		players.add(new Player(2003, "Wang Shan"));
		friends.add(p.name);
		server.on(12, 1, (s, req) -> {
			s.send(12, 1, new Msg().writeByte(0));
			worldTalk(world.actorUid, world.actorName, titleName(title), req.readCharArray("text"));
		});
		// private: the others have no client here, so they are offline (1); an unknown one does not exist (3)
		server.on(12, 0, (s, req) -> s.send(12, 0, new Msg().writeByte(player(req.readLong("to")) == null ? 3 : 1)));
		// faction channel: 2 not in a faction, else 0 and the message to the faction's clients (12,5)
		server.on(12, 3, (s, req) -> {
			Factions.Faction f = world.factions.mine;
			s.send(12, 3, new Msg().writeByte(f == null ? 2 : 0));
			if (f != null) {
				server.broadcast(s.port, 12, 5, new Msg().writeLong(world.actorUid).writeString(world.actorName, 18)
						.writeString(req.readCharArray("text"), 100).writeShort(f.id).writeString(f.name, 18)
						.writeString(titleName(title), 18));
			}
		});
		// a faction named in the faction channel: none is sent for one that is gone
		server.on(12, 22, (s, req) -> {
			Factions.Faction f = world.factions.byId(req.readShort("syn"));
			if (f != null) {
				s.send(12, 22, new Msg().writeShort(f.id).writeByte(f.level).writeShort(f.members.size())
						.writeString(f.leader().name, 18).writeString(f.name, 18));
			}
		});
		// team channel: the player is in no team
		server.on(12, 20, (s, req) -> s.send(12, 20, new Msg().writeByte(7)));
		server.on(12, 2, this::showItem);
		server.on(12, 13, (s, req) -> {
			long uid = req.readLong("goods");
			Goods.Item theirs = theirs(uid);
			if (theirs != null) {
				world.goods.sendItem(s, 1, theirs);
			}
			s.send(12, 13, goodsId(uid) == 0 && theirs == null ? new Msg().writeByte(1) : new Msg().writeByte(0).writeLong(uid));
		});
		server.on(10, 0, this::addFriend);
		server.on(10, 8, this::viewUser);
		server.on(24, 1, (s, req) -> s.send(24, 1, world.factions.writeFaction(new Msg(), req.readLong("user"))));
		server.on(26, 0, (s, req) -> s.send(26, 0, new Msg().writeByte(player(req.readLong("user")) == null ? 3 : 1)));
		server.on(11, 2, (s, req) -> s.send(11, 2, new Msg().writeByte(named(req.readCharArray("to")) == null ? 2 : 0)));
		server.on(21, 0, (s, req) -> s.send(21, 0, achievements()));
		server.on(21, 2, (s, req) -> {
			byte id = req.readByte("title");
			boolean ok = id == 0 || !titleName(id).isEmpty();
			if (ok) {
				title = id;
			}
			s.send(21, 2, new Msg().writeByte(ok ? 0 : 1).writeByte(id));
		});
		server.on(21, 3, this::compare);
	}

	Player player(long uid) {
		for (Player p : players) {
			if (p.uid == uid) {
				return p;
			}
		}
		return null;
	}

	/** The player's friend with this uid, or null. */
	Player friend(long uid) {
		Player p = player(uid);
		return p != null && friends.contains(p.name) ? p : null;
	}

	Player named(String name) {
		for (Player p : players) {
			if (p.name.equals(name)) {
				return p;
			}
		}
		return null;
	}

	/** The name of a title the player has earned, or "". */
	String titleName(byte id) {
		for (Achievement a : achievements) {
			if (id != 0 && a.title == id && done.containsKey(a.id)) {
				return a.titleName;
			}
		}
		return "";
	}

	/** A world message: the broadcast (12,9) to every client of the player's game server. */
	public void worldTalk(long uid, String name, String title, String text) throws IOException {
		server.broadcast(world.port(world.playerServer), 12, 9, new Msg().writeLong(uid).writeString(name, 18)
				.writeString(title, 18).writeString(text, 100).writeByte(0));
	}

	/** Another player shows one of his goods in the world channel: the link broadcast (12,10). */
	public void showGoods(Player p, Goods.Item item) throws IOException {
		server.broadcast(world.port(world.playerServer), 12, 10, link(p.uid, p.name, "", 1).writeShort(item.id).writeLong(item.uid));
	}

	/** The head of a link broadcast (12,10): uid, vip, name, title, kind. */
	Msg link(long uid, String name, String title, int kind) throws IOException {
		return new Msg().writeLong(uid).writeByte(0).writeString(name, 18).writeString(title, 18).writeByte(kind);
	}

	/** Another player's goods with this uid, or null. */
	Goods.Item theirs(long uid) {
		for (Player p : players) {
			for (Goods.Item item : p.goods) {
				if (item.uid == uid) {
					return item;
				}
			}
		}
		return null;
	}

	/** The goods id of one of the player's goods, 0 if he has none with that uid. */
	short goodsId(long uid) {
		Goods.Item item = world.goods.find(uid);
		return item == null ? 0 : item.id;
	}

	/** (12,2) byte kind 0 magic / 1 goods / 2 achievement, long id -> (12,2) and the link broadcast (12,10). */
	void showItem(StandInServer.Session s, InputMessage req) throws IOException {
		byte kind = req.readByte("kind");
		long id = req.readLong("id");
		Msg m = link(world.actorUid, world.actorName, titleName(title), kind);
		if (kind == 0) {
			m.writeShort((int) id).writeByte(1);
		} else if (kind == 1 && goodsId(id) != 0) {
			m.writeShort(goodsId(id)).writeLong(id);
		} else if (kind == 2 && done.containsKey((short) id)) {
			m.writeShort((int) id).writeInt(done.get((short) id));
		} else {
			s.send(12, 2, new Msg().writeByte(1));
			return;
		}
		s.send(12, 2, new Msg().writeByte(0));
		server.broadcast(s.port, 12, 10, m);
	}

	/** (10,0) String name -> (10,0) 0 added, 1 no such player or already a friend. */
	void addFriend(StandInServer.Session s, InputMessage req) throws IOException {
		String name = req.readCharArray("name");
		boolean ok = named(name) != null && !friends.contains(name);
		if (ok) {
			friends.add(name);
		}
		s.send(10, 0, new Msg().writeByte(ok ? 0 : 1));
	}

	/** (10,8) long user -> his role as a public actor (4,1), then (10,8) 0, uid and the lineup of 5. */
	void viewUser(StandInServer.Session s, InputMessage req) throws IOException {
		Player p = player(req.readLong("user"));
		if (p == null) {
			s.send(10, 8, new Msg().writeByte(1));
			return;
		}
		s.send(4, 1, new Msg().writeByte(0).writeByte(1).writeLong(p.uid).writeLong(p.uid).writeString(p.name, 18)
				.writeShort(world.facade).writeByte(p.level).writeByte(0).writeByte(1).writeInt(0).writeInt(0)
				.writeInt(0).writeInt(0).writeInt(0));
		s.send(10, 8, new Msg().writeByte(0).writeLong(p.uid).writeLong(p.uid).writeLong(0).writeLong(0).writeLong(0)
				.writeLong(0));
	}

	/** (21,0): points done and all, title, count done and all, then each achievement (icon: resource 103). */
	Msg achievements() throws IOException {
		int points = 0, all = 0;
		for (Achievement a : achievements) {
			all += a.points;
			points += done.containsKey(a.id) ? a.points : 0;
		}
		Msg m = new Msg().writeInt(points).writeInt(all).writeByte(title).writeString(titleName(title), 16)
				.writeShort(done.size()).writeShort(achievements.size());
		for (Achievement a : achievements) {
			boolean d = done.containsKey(a.id);
			m.writeShort(a.id).writeByte(0).writeByte(a.subClass).writeShort(a.points).writeInt(d ? done.get(a.id) : 0)
					.writeByte(a.title).writeShort(1).writeShort(d ? 1 : 0).writeShort(103).writeByte(0)
					.writeCharArray(a.name).writeCharArray(a.how).writeCharArray("100%").writeCharArray(a.titleName);
		}
		return m;
	}

	/** (21,3) long user -> 0, his title and his finished achievements (id, time); 1 no such player. */
	void compare(StandInServer.Session s, InputMessage req) throws IOException {
		Player p = player(req.readLong("user"));
		if (p == null) {
			s.send(21, 3, new Msg().writeByte(1));
			return;
		}
		Msg m = new Msg().writeByte(0).writeByte(p.title).writeShort(p.done.size());
		for (Map.Entry<Short, Integer> e : p.done.entrySet()) {
			m.writeShort(e.getKey()).writeInt(e.getValue());
		}
		s.send(21, 3, m);
	}
}
