// Stand-in part (for the game servers that no registry serves): the world's maps, portals, monsters, dungeons, battles, god swords and the talisman world.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.daldatec.game.net.InputMessage;

public class Maps extends Part {
	/** Scene ids are map ids (Config_client_Map.csv): 1 main city, 2 back hill, 3 demon cave, 4 battlefield, 5 talisman world, 6 faction war, 7 sword mound. */
	public static final int CITY = 1, CAVE = 3, FIELD = 4, TW = 5, WAR = 6, MOUND = 7;
	/** Portals: uid from * 100 + to, standing in scene from, leading to scene to. */
	public final List<Integer> portals = new ArrayList<Integer>(Arrays.asList(104, 103, 401, 301, 501, 601, 701));
	/** The monsters alive in each scene: uid scene * 10000 + i. */
	public final Map<Integer, List<Long>> monsters = new HashMap<Integer, List<Long>>();
	/** A won fight: exp, and the goods id of the drop (goods 1 of the goods config). */
	public int exp = 50;
	public short dropId = 1;
	/** Demon cave auto fighting: state 1 on, seconds left, monsters defeated. */
	public byte autoState;
	public int autoKills;
	/** God swords (goods of class 2): spirit now and max, entries used today, VIP entries. */
	public int spirit = 80, maxSpirit = 100;
	public byte swordEntries, vipSwordEntries;
	/** Talisman world: entries left, occupation seconds left, souls got, VIP entries and max. */
	public byte twEntries = 3, twVip, twVipMax = 2;
	public int occupyLeft, souls;
	/** Taken monsters of the talisman world: monster uid -> player uid; the other player there. */
	public final Map<Long, Long> occupied = new LinkedHashMap<Long, Long>();
	public long rivalUid = 9001;
	public String rivalName = "Rival";
	/** Monsters another player is fighting now (a tap waits in the queue), and the one waited for. */
	public final List<Long> busy = new ArrayList<Long>();
	public long waiting;

	Maps(World world) {
		super(world);
		monsters.put(CAVE, uids(CAVE, 2));
		monsters.put(FIELD, uids(FIELD, 3));
		monsters.put(TW, uids(TW, 4));
		monsters.put(MOUND, uids(MOUND, 2));
		occupied.put(TW * 10000L + 2, rivalUid);
		busy.add(TW * 10000L + 1);
		server.on(4, 6, this::enterPortal);
		server.on(14, 1, (s, req) -> fight(s, 14, 1, req.readLong("monster")));
		server.on(5, 8, (s, req) -> fight(s, 5, 8, req.readLong("monster")));
		server.on(5, 5, (s, req) -> auto(s, 5, 1));
		server.on(5, 6, (s, req) -> auto(s, 6, 0));
		server.on(18, 8, (s, req) -> s.send(18, 8, new Msg().writeInt(spirit).writeInt(maxSpirit).writeByte(swordEntries)
				.writeByte(vipSwordEntries)));
		server.on(18, 6, this::enterGodSword);
		server.on(17, 0, (s, req) -> s.send(20, 0, new Msg().writeByte(twEntries).writeInt(occupyLeft).writeInt(souls)));
		server.on(17, 1, this::enterTW);
		server.on(17, 3, this::twInfo);
		server.on(17, 2, this::twCombat);
		server.on(17, 5, (s, req) -> {
			s.send(17, 5, new Msg().writeByte(waiting == 0 ? 1 : 0));
			waiting = 0;
		});
	}

	private static List<Long> uids(int scene, int n) {
		List<Long> l = new ArrayList<Long>();
		for (int i = 1; i <= n; i++) {
			l.add(scene * 10000L + i);
		}
		return l;
	}

	/** A player enters the game in the main city when he left it in a dungeon; the portals of every scene. */
	@Override
	void enter(StandInServer.Session s) throws IOException {
		if (monsters.containsKey(world.sceneId) || world.sceneId == WAR) {
			world.mapId = CITY;
			world.sceneId = CITY;
		}
		Msg m = new Msg().writeByte(4).writeByte(portals.size());
		for (int i = 0; i < portals.size(); i++) {
			int p = portals.get(i);
			m.writeLong(p).writeShort(p % 100).writeInt(p / 100).writeShort(120 + 160 * i % 640).writeShort(140);
		}
		s.send(4, 1, m);
	}

	/** Moves the player into a scene: the scene, its monsters, ready. */
	void move(StandInServer.Session s, int scene) throws IOException {
		world.mapId = (short) scene;
		world.sceneId = scene;
		s.send(4, 2, new Msg().writeShort(scene).writeInt(scene));
		List<Long> alive = monsters.get(scene);
		if (alive != null && !alive.isEmpty()) {
			Msg m = new Msg().writeByte(1).writeByte(alive.size());
			for (long uid : alive) {
				m.writeLong(uid);
			}
			s.send(4, 1, m);
		}
		s.send(4, 3, new Msg());
	}

	/** Moves the player into a scene and sets the screen for it (4,6) 0. */
	void enterScene(StandInServer.Session s, int scene) throws IOException {
		move(s, scene);
		s.send(4, 6, new Msg().writeByte(0));
	}

	/** (4,6) long portal: a portal of the player's scene leads on; else result 5 (only unlocks) and the tip (4,17) why: 1 too far, 4 no such portal. */
	void enterPortal(StandInServer.Session s, InputMessage req) throws IOException {
		int p = (int) req.readLong("portal");
		if (portals.contains(p) && p / 100 == world.sceneId) {
			enterScene(s, p % 100);
		} else {
			s.send(4, 6, new Msg().writeByte(5));
			s.send(4, 17, new Msg().writeByte(portals.contains(p) ? 1 : 4));
		}
	}

	/** A fight with a monster of the player's scene: won, it goes, the player gets exp and the drop; else 1 (no such monster). */
	void fight(StandInServer.Session s, int type, int event, long monster) throws IOException {
		List<Long> alive = monsters.get(world.sceneId);
		if (alive == null || !alive.remove(monster)) {
			s.send(type, event, new Msg().writeByte(1));
			return;
		}
		world.goods.add(s, dropId, 1);
		s.send(type, event, new Msg().writeByte(0).writeInt(exp).writeShort(dropId));
		if (type == 5) {
			autoKills++;
		}
	}

	/** (5,5) start / (5,6) stop auto fighting in the demon cave, then its state (5,9). */
	private void auto(StandInServer.Session s, int event, int state) throws IOException {
		autoState = (byte) state;
		s.send(5, event, new Msg().writeByte(0));
		s.send(5, 9, new Msg().writeByte(autoState).writeInt(state == 1 ? 1800 : 0).writeInt(autoKills));
	}

	/** (18,6) long sword, byte floor -> (18,1): 0 and the mound; 2 when today's entries are used up; 1 an unknown sword. */
	void enterGodSword(StandInServer.Session s, InputMessage req) throws IOException {
		Goods.Item sword = world.goods.find(req.readLong("sword"));
		byte floor = req.readByte("floor");
		if (sword == null || sword.goodsClass() != 2) {
			s.send(18, 1, new Msg().writeByte(1));
		} else if (swordEntries >= 3 + vipSwordEntries) {
			s.send(18, 1, new Msg().writeByte(2));
		} else {
			swordEntries++;
			move(s, MOUND);
			s.send(18, 1, new Msg().writeByte(0).writeByte(1).writeByte(floor).writeByte(0));
		}
	}

	/** (17,1) byte -> (17,1) 0, level, floor, floors, in the talisman world; 8 when no entry is left. */
	void enterTW(StandInServer.Session s, InputMessage req) throws IOException {
		if (twEntries <= 0) {
			s.send(17, 1, new Msg().writeByte(8));
			return;
		}
		twEntries--;
		move(s, TW);
		s.send(17, 1, new Msg().writeByte(0).writeByte(1).writeByte(1).writeByte(3));
	}

	/** (17,3) byte level, byte floor -> the taken monsters (17,3) and the entry counts (17,7). */
	void twInfo(StandInServer.Session s, InputMessage req) throws IOException {
		s.send(17, 3, taken(occupied.keySet()));
		s.send(17, 7, new Msg().writeByte(twEntries).writeByte(twVip).writeByte(twVipMax));
	}

	private Msg taken(Iterable<Long> monsterUids) throws IOException {
		List<Long> l = new ArrayList<Long>();
		monsterUids.forEach(l::add);
		Msg m = new Msg().writeInt(l.size());
		for (long monster : l) {
			boolean mine = occupied.get(monster) == world.actorUid;
			m.writeLong(monster).writeLong(occupied.get(monster)).writeShort(world.facade)
					.writeString(mine ? world.actorName : rivalName, 18).writeInt(occupyLeft);
		}
		return m;
	}

	/**
	 * (17,2) long monster or player, byte level, byte floor: a monster another fights -> the queue (17,4); one the
	 * player holds -> 4; else won: (17,2) 0, the player lets go of the one he held (17,6) and takes this one (17,3);
	 * a player's uid means the monster he holds.
	 */
	void twCombat(StandInServer.Session s, InputMessage req) throws IOException {
		long uid = req.readLong("target");
		for (Map.Entry<Long, Long> e : occupied.entrySet()) {
			if (e.getValue() == uid) {
				uid = e.getKey();
			}
		}
		if (!monsters.get(TW).contains(uid)) {
			s.send(17, 2, new Msg().writeByte(9));
		} else if (busy.contains(uid)) {
			waiting = uid;
			s.send(17, 4, new Msg().writeInt(busy.indexOf(uid) + 1));
		} else if (occupied.containsKey(uid) && occupied.get(uid) == world.actorUid) {
			s.send(17, 2, new Msg().writeByte(4));
		} else {
			for (Long held : occupied.keySet().toArray(new Long[0])) {
				if (occupied.get(held) == world.actorUid) {
					occupied.remove(held);
					s.send(17, 6, new Msg().writeLong(held));
				}
			}
			occupied.put(uid, world.actorUid);
			occupyLeft = 3600;
			s.send(17, 2, new Msg().writeByte(0));
			s.send(17, 3, taken(Arrays.asList(uid)));
		}
	}
}
