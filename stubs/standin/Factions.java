// Stand-in part (for the game servers that no registry serves): the factions, their members, shop, skills, dungeons and wars.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.daldatec.game.net.InputMessage;

public class Factions extends Part {
	/** A player in a faction or applying to one; position 0 leader, 1 vice leader, 2 elder, 3 member. */
	public static class Member {
		public final long uid;
		public final String name;
		public byte position = 3;
		public int contribution;

		Member(long uid, String name) {
			this.uid = uid;
			this.name = name;
		}
	}

	public static class Faction {
		public final short id;
		public final String name;
		public byte level = 1;
		public int exp;
		public String notice = "";
		public final List<Member> members = new ArrayList<Member>();
		public final List<Member> applicants = new ArrayList<Member>();

		Faction(int id, String name) {
			this.id = (short) id;
			this.name = name;
		}

		Member member(long uid) {
			for (Member m : members) {
				if (m.uid == uid) {
					return m;
				}
			}
			return null;
		}

		Member leader() {
			for (Member m : members) {
				if (m.position == 0) {
					return m;
				}
			}
			return members.get(0);
		}
	}

	public static final int MAX_MEMBERS = 30;
	/** All factions, the first is the strongest; the player's one, or null. */
	public final List<Faction> factions = new ArrayList<Faction>();
	public Faction mine;
	/** Players without a faction: they apply to a faction that is created, and can be invited. */
	public final List<Member> seekers = new ArrayList<Member>(Arrays.asList(new Member(3001, "Chen Mo"), new Member(3002, "Lin Yue")));
	/** Shop: goods id and price in contribution; skill 1 (the config sent on entry) and its level. */
	public short[] shopGoods = { 1 };
	public int price = 50;
	public byte skillLevel;
	public int skillCost = 100;
	/** Faction dungeon: entries used today (of the config's m_MaxEnterSynCombatNum, 3), its level reached; war: fights left and bought. */
	public byte entered;
	public byte dungeonLevel;
	public short fights = 3;
	public short maxFights = 3;
	/** The faction mine is at war with (declared or accepted), or null. */
	public Faction rival;

	Factions(World world) {
		super(world);
		Faction f = new Faction(1, "Azure Cloud");
		f.level = 3;
		f.notice = "Welcome, friends.";
		f.members.add(new Member(2001, "Li Qing"));
		f.members.add(new Member(2002, "Zhao Yun"));
		f.members.get(0).position = 0;
		factions.add(f);
		f = new Faction(2, "Iron Hill");
		f.members.add(new Member(2003, "Wang Shan"));
		f.members.get(0).position = 0;
		factions.add(f);
		server.on(15, 14, (s, req) -> enterSyn(s));
		server.on(15, 2, this::list);
		server.on(15, 0, this::create);
		server.on(15, 1, this::apply);
		server.on(15, 18, (s, req) -> s.send(15, 18, new Msg().writeByte(mine == null ? 2 : 0)));
		server.on(15, 33, this::notice);
		server.on(15, 3, (s, req) -> members(s));
		server.on(15, 4, (s, req) -> s.send(15, 4, applicants()));
		server.on(15, 5, this::appoint);
		server.on(15, 6, (s, req) -> s.send(15, 6, new Msg().writeByte(seeker(req.readCharArray("name")) == null ? 3 : 0)));
		server.on(15, 7, (s, req) -> answer(s, req, true));
		server.on(15, 8, (s, req) -> answer(s, req, false));
		server.on(15, 9, this::exit);
		server.on(15, 10, this::shop);
		server.on(15, 11, this::buy);
		server.on(15, 12, (s, req) -> s.send(15, 12, new Msg().writeByte(1).writeShort(1).writeByte(skillLevel)));
		server.on(15, 13, this::learn);
		server.on(15, 20, (s, req) -> s.send(15, 20, new Msg().writeByte(1).writeShort(1).writeString("Cultivation seats", 18)
				.writeByte(1).writeShort(104).writeString("Two more seats in solo cultivation.", 75)));
		server.on(15, 15, (s, req) -> s.send(15, 15, new Msg().writeByte(entered).writeShort(0).writeByte(0)
				.writeByte(dungeonLevel).writeByte(0)));
		server.on(15, 16, this::enterDungeon);
		server.on(15, 21, (s, req) -> {
			dungeonLevel = 0;
			s.send(15, 21, new Msg().writeByte(0));
		});
		server.on(15, 36, (s, req) -> s.send(15, 36, new Msg().writeByte(1).writeShort(world.mapId)
				.writeString("Boss " + req.readByte("difficulty"), 18)));
		server.on(15, 22, (s, req) -> s.send(15, 22, new Msg().writeShort(1).writeShort(shopGoods[0])));
		server.on(15, 24, this::sweep);
		server.on(15, 25, (s, req) -> {
			// war level, credit cap and this week's; attack open, declaring open, the rival
			Msg m = new Msg().writeInt(1).writeInt(1000).writeInt(0).writeBoolean(rival != null).writeBoolean(rival == null)
					.writeBoolean(rival != null);
			s.send(15, 25, rival == null ? m : m.writeString(rival.name, 18));
		});
		server.on(15, 26, this::declareList);
		for (int e = 27; e <= 29; e++) {
			int event = e;
			server.on(15, e, (s, req) -> {
				// 27 declare, 28 accept, 29 refuse
				Faction other = byId(req.readShort("syn"));
				if (other != null && other != mine && event < 29) {
					rival = other;
				}
				s.send(15, event, new Msg().writeByte(other == null || other == mine ? 36 : 0));
			});
		}
		server.on(15, 30, (s, req) -> {
			if (rival != null) {
				world.maps.move(s, Maps.WAR);
			}
			s.send(15, 30, new Msg().writeByte(rival == null ? 38 : 0));
		});
		server.on(15, 34, this::warData);
		server.on(15, 31, this::buyFights);
		server.on(15, 32, (s, req) -> {
			req.readLong("user");
			boolean can = fights > 0;
			if (can) {
				fights--;
			}
			s.send(15, 32, new Msg().writeByte(can ? 0 : 39));
			if (can) {
				// the fight is over at once: the player is back on the war map
				world.maps.enterScene(s, Maps.WAR);
			}
		});
	}

	/** The skill config (4,16); its icon and the welfare's (15,20) are resources 102 and 104. */
	@Override
	void enter(StandInServer.Session s) throws IOException {
		s.send(4, 16, new Msg().writeShort(1).writeCharArray("Guard").writeShort(102).writeByte(1).writeByte(1).writeInt(skillCost)
				.writeInt(100).writeCharArray("Raises defence."));
	}

	Member me() {
		return mine == null ? null : mine.member(world.actorUid);
	}

	Faction byId(short id) {
		for (Faction f : factions) {
			if (f.id == id) {
				return f;
			}
		}
		return null;
	}

	/** The faction that has this member, or null. */
	public Faction of(long uid) {
		for (Faction f : factions) {
			if (f.member(uid) != null) {
				return f;
			}
		}
		return null;
	}

	/** A player's faction as a ranking click (24,1) and a friend list (10,2) give it: its id (0 none), name, members, level, leader, war ability. */
	Msg writeFaction(Msg m, long uid) throws IOException {
		Faction f = of(uid);
		m.writeShort(f == null ? 0 : f.id);
		return f == null ? m : m.writeString(f.name, 18).writeShort(f.members.size()).writeByte(f.level)
				.writeString(f.leader().name, 18).writeInt(100 * f.members.size());
	}

	Member seeker(String name) {
		for (Member m : seekers) {
			if (m.name.equals(name)) {
				return m;
			}
		}
		return null;
	}

	/** (15,14) -> has faction; then its id, name, level, members, leader, rank, exp, contribution, war, notice. */
	void enterSyn(StandInServer.Session s) throws IOException {
		Msg m = new Msg().writeBoolean(mine != null);
		if (mine != null) {
			m.writeShort(mine.id).writeString(mine.name, 18).writeByte(mine.level).writeShort(mine.members.size())
					.writeString(mine.leader().name, 18).writeShort(factions.indexOf(mine) + 1).writeInt(mine.exp)
					.writeInt(1000 * mine.level).writeInt(me().contribution).writeShort(MAX_MEMBERS)
					.writeInt(100 * mine.members.size()).writeInt(0).writeBoolean(me().position <= 1)
					.writeString(mine.notice, 300);
		}
		s.send(15, 14, m);
	}

	/** (15,2) short start, short end -> that page of factions. */
	void list(StandInServer.Session s, InputMessage req) throws IOException {
		int start = Math.min(req.readShort("start"), factions.size());
		int end = Math.min(req.readShort("end"), factions.size());
		Msg m = new Msg().writeShort(end - start);
		for (Faction f : factions.subList(start, end)) {
			m.writeShort(f.id).writeShort(factions.indexOf(f) + 1).writeString(f.name, 18).writeByte(f.level)
					.writeString(f.leader().name, 18).writeShort(f.members.size());
		}
		s.send(15, 2, m);
	}

	/** (15,0) String name -> 0 made (the player leads it), 20 already in one, 2 a name not 1..16 letters/digits or taken. */
	void create(StandInServer.Session s, InputMessage req) throws IOException {
		String name = req.readCharArray("name");
		int result = 0;
		if (mine != null) {
			result = 20;
		} else if (name.isEmpty() || name.length() > 16 || name.getBytes("UTF-8").length > 18
				|| !name.chars().allMatch(Character::isLetterOrDigit) || factions.stream().anyMatch(f -> f.name.equals(name))) {
			result = 2;
		} else {
			mine = new Faction(factions.size() + 1, name);
			join(mine, world.actorUid, world.actorName).position = 0;
			mine.applicants.addAll(seekers);
			factions.add(mine);
		}
		s.send(15, 0, new Msg().writeByte(result));
	}

	Member join(Faction f, long uid, String name) {
		Member m = new Member(uid, name);
		f.members.add(m);
		return m;
	}

	/** (15,1) short syn -> 0 applied, 2 already in one, 3 no such faction, 21 applied before. */
	void apply(StandInServer.Session s, InputMessage req) throws IOException {
		Faction f = byId(req.readShort("syn"));
		int result = mine != null ? 2 : f == null ? 3 : f.member(world.actorUid) != null || isApplicant(f) ? 21 : 0;
		if (result == 0) {
			f.applicants.add(new Member(world.actorUid, world.actorName));
		}
		s.send(15, 1, new Msg().writeByte(result));
	}

	boolean isApplicant(Faction f) {
		return f.applicants.stream().anyMatch(m -> m.uid == world.actorUid);
	}

	/** (15,33) String notice -> 0 and the notice, or 2 (not leader or deputy) and the old one. */
	void notice(StandInServer.Session s, InputMessage req) throws IOException {
		String text = req.readCharArray("notice");
		boolean may = me() != null && me().position <= 1 && text.length() <= 300;
		if (may) {
			mine.notice = text;
		}
		s.send(15, 33, new Msg().writeByte(may ? 0 : 2).writeString(mine == null ? "" : mine.notice, 300));
	}

	void members(StandInServer.Session s) throws IOException {
		Msg m = new Msg().writeShort(mine.members.size());
		for (Member p : mine.members) {
			m.writeLong(p.uid).writeString(p.name, 18).writeByte(world.level).writeInt(p.contribution).writeByte(p.position)
					.writeByte(0).writeInt(1).writeInt(0).writeInt(0).writeBoolean(p.uid == world.actorUid);
		}
		s.send(15, 3, m);
	}

	Msg applicants() throws IOException {
		Msg m = new Msg().writeShort(mine.applicants.size());
		for (Member p : mine.applicants) {
			m.writeLong(p.uid).writeString(p.name, 18).writeByte(world.level).writeByte(1);
		}
		return m;
	}

	/** (15,5) byte position (0 hand over the lead, 1..3 office, 4 expel), long member, String name. */
	void appoint(StandInServer.Session s, InputMessage req) throws IOException {
		byte position = req.readByte("position");
		Member m = mine.member(req.readLong("member"));
		if (me().position != 0 || m == null || m == me()) {
			s.send(15, 5, new Msg().writeByte(m == me() ? 18 : 2));
			return;
		}
		if (position == 4) {
			mine.members.remove(m);
			seekers.add(m);
		} else {
			if (position == 0) {
				me().position = 3;
			}
			m.position = position;
		}
		s.send(15, 5, new Msg().writeByte(0).writeShort(mine.members.size()));
	}

	/** (15,7)/(15,8) short n, n long user: applicants taken in or turned away. */
	void answer(StandInServer.Session s, InputMessage req, boolean accept) throws IOException {
		int event = accept ? 7 : 8;
		if (me().position > 1) {
			s.send(15, event, new Msg().writeByte(2));
			return;
		}
		for (int n = req.readShort("n"); n > 0; n--) {
			long uid = req.readLong("user");
			for (Member m : new ArrayList<Member>(mine.applicants)) {
				if (m.uid == uid && (!accept || mine.members.size() < MAX_MEMBERS)) {
					mine.applicants.remove(m);
					if (accept) {
						seekers.remove(m);
						join(mine, m.uid, m.name);
					}
				}
			}
		}
		Msg m = new Msg().writeByte(0);
		s.send(15, event, accept ? m.writeShort(mine.members.size()) : m);
	}

	/** (15,9): a member leaves; the leader disbands a faction of fewer than 10 (all on the server hear (15,23)), else 17. */
	void exit(StandInServer.Session s, InputMessage req) throws IOException {
		boolean leader = me().position == 0;
		int result = leader && mine.members.size() >= 10 ? 17 : 0;
		if (result == 0) {
			if (leader) {
				factions.remove(mine);
				rival = null;
				server.broadcast(s.port, 15, 23, new Msg().writeByte(0));
			} else {
				mine.members.remove(me());
			}
			mine = null;
		}
		s.send(15, 9, new Msg().writeByte(result));
	}

	/** (15,10) byte category -> goods and prices (one list for every category). */
	void shop(StandInServer.Session s, InputMessage req) throws IOException {
		req.readByte("category");
		Msg m = new Msg().writeShort(shopGoods.length);
		for (short id : shopGoods) {
			m.writeShort(id).writeInt(price);
		}
		s.send(15, 10, m);
	}

	/** (15,11) short goods -> 0 bought and (15,19) the contribution left, or 5 too little contribution. */
	void buy(StandInServer.Session s, InputMessage req) throws IOException {
		req.readShort("goods");
		boolean can = me().contribution >= price;
		if (can) {
			me().contribution -= price;
		}
		s.send(15, 11, new Msg().writeByte(can ? 0 : 5));
		s.send(15, 19, new Msg().writeLong(world.actorUid).writeInt(me().contribution));
	}

	/** (15,13) short magic -> 0 and the contribution left, 5 too little, 7 at the top level. */
	void learn(StandInServer.Session s, InputMessage req) throws IOException {
		req.readShort("magic");
		int result = skillLevel >= 1 ? 7 : me().contribution < skillCost ? 5 : 0;
		Msg m = new Msg().writeByte(result);
		if (result == 0) {
			skillLevel++;
			me().contribution -= skillCost;
			m.writeInt(me().contribution);
		}
		s.send(15, 13, m);
	}

	/** (15,16) byte difficulty -> 0 the battle starts, 10 no attempts left. */
	void enterDungeon(StandInServer.Session s, InputMessage req) throws IOException {
		req.readByte("difficulty");
		boolean can = entered < 3;
		if (can) {
			entered++;
			dungeonLevel++;
		}
		s.send(15, 16, new Msg().writeByte(can ? 0 : 10));
	}

	/** (15,24): the levels reached are swept again for contribution. */
	void sweep(StandInServer.Session s, InputMessage req) throws IOException {
		if (dungeonLevel == 0) {
			s.send(15, 24, new Msg().writeByte(40));
			return;
		}
		me().contribution += 10 * dungeonLevel;
		s.send(15, 24, new Msg().writeByte(0).writeInt(me().contribution).writeInt(mine.exp).writeShort(1)
				.writeString("Boss", 18).writeInt(10).writeShort(1).writeShort(shopGoods[0]).writeShort(1));
	}

	void declareList(StandInServer.Session s, InputMessage req) throws IOException {
		Msg m = new Msg().writeInt(factions.size() - 1).writeInt(0);
		for (Faction f : factions) {
			if (f != mine) {
				m.writeShort(f.id).writeString(f.name, 18).writeByte(f.level).writeInt(1);
			}
		}
		s.send(15, 26, m);
	}

	/** (15,34): the war, and the rival's members on the map. */
	void warData(StandInServer.Session s, InputMessage req) throws IOException {
		Faction e = rival;
		Msg m = new Msg().writeInt(1).writeShort(fights).writeShort(maxFights).writeShort(maxFights - fights).writeInt(0)
				.writeInt(0).writeString(e.name, 18).writeByte(e.members.size());
		for (Member p : e.members) {
			m.writeLong(p.uid).writeString(p.name, 18).writeByte(world.level).writeShort(world.facade).writeBoolean(false);
		}
		s.send(15, 34, m);
	}

	/** (15,31): one more fight for 10 stones, or 4 too few stones. */
	void buyFights(StandInServer.Session s, InputMessage req) throws IOException {
		boolean can = world.stone >= 10;
		if (can) {
			world.stone -= 10;
			fights++;
			maxFights++;
		}
		s.send(15, 31, new Msg().writeByte(can ? 0 : 4).writeShort(maxFights).writeShort(fights));
	}
}
