// Stand-in part (for the game servers that no registry serves): sparring, duels, the challenge ranking and the treasure grab.
package standin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.daldatec.game.net.InputMessage;

public class Duels extends Part {
	/** Another player, as sparring, duels and the ranking show him. */
	public static class Rival {
		public final long uid;
		public final String name;
		public final byte level;
		public final byte vip;
		public final String faction;
		/** Sparred (duelled) today, and won. */
		public boolean sparred, sparWon, duelled, duelWon;

		Rival(long uid, String name, int level, int vip, String faction) {
			this.uid = uid;
			this.name = name;
			this.level = (byte) level;
			this.vip = (byte) vip;
			this.faction = faction;
		}
	}

	/** Result codes (RetCodeContent.getRetCodedoufa); 25 (low_count_no_synthesis) is the one for too little to pay. */
	public static final int OK = 0, NO_FIGHTS = 4, NO_PLAYER = 5, NOT_OPEN = 8, JOINED = 10, NOT_JOINED = 11,
			NO_MONEY = 25;

	/** Everyone else; the first three are the duel opponents (a refresh brings the next). */
	public List<Rival> players = new ArrayList<Rival>(Arrays.asList(new Rival(3001, "Xuan", 8, 0, ""),
			new Rival(3002, "Ling", 12, 2, "Cloud"), new Rival(3003, "Mo", 9, 0, "Cloud"), new Rival(3004, "Qing", 11, 1, "")));
	/** The player's honour; today's, its daily cap and a win's. */
	public int honour;
	public int honourToday;
	public int honourMax = 100;
	public int honourWin = 10;
	/** Fights (duels) left today, of fightsMax. */
	public short fightsLeft = 10;
	public short fightsMax = 10;
	/** A purchase of fights: its price in money and the fights it adds. */
	public int fightPrice = 10;
	public short fightsBought = 5;
	/** Duels fought today, the latest first: the rival and whether the player won. */
	public List<Rival> records = new ArrayList<Rival>();
	public List<Boolean> recordWins = new ArrayList<Boolean>();
	public String arena = "Arena";
	/** Treasure grab: open, the credit cap and today's credit, a runaway penalty, the player in the queue. */
	public boolean grabOpen = true;
	public int creditMax = 100;
	public int creditToday;
	public int runPenalty;
	public boolean queuing;

	Duels(World world) {
		super(world);
		server.on(19, 7, (s, req) -> s.send(19, 7, sparList(new Msg())));
		server.on(19, 10, (s, req) -> {
			for (Rival r : players) {
				r.sparred = false;
			}
			s.send(19, 10, sparList(new Msg().writeByte(OK)));
		});
		server.on(19, 5, (s, req) -> spar(s, find(req.readLong("user"))));
		server.on(19, 2, (s, req) -> spar(s, find(req.readCharArray("name"))));
		server.on(19, 1, (s, req) -> s.send(19, 11, duelList()));
		server.on(19, 9, (s, req) -> {
			players.add(players.remove(0));
			for (Rival r : players) {
				r.duelled = false;
			}
			s.send(19, 9, new Msg().writeByte(OK));
			s.send(19, 11, duelList());
		});
		server.on(19, 3, this::duel);
		server.on(19, 27, this::buyFights);
		server.on(19, 12, (s, req) -> s.send(19, 12, challenges()));
		server.on(19, 22, (s, req) -> {
			Msg m = new Msg().writeByte(records.size());
			for (int i = 0; i < records.size(); i++) {
				Rival r = records.get(i);
				m.writeString(r.name, 18).writeByte(r.level).writeByte(recordWins.get(i) ? 1 : 0).writeByte(1)
						.writeByte(r.vip).writeInt(records.size() - i).writeShort(world.facade);
			}
			s.send(19, 22, m);
		});
		server.on(19, 13, this::ranking);
		server.on(19, 16, (s, req) -> {
			int group = req.readByte("group");
			int tier = req.readByte("tier");
			s.send(19, 16, new Msg().writeByte(2).writeShort(Goods.PILL).writeInt((group + 1) * tier)
					.writeShort(Goods.SWORD).writeInt(1));
		});
		server.on(19, 17, (s, req) -> s.send(19, 17, new Msg().writeInt(creditMax).writeInt(creditToday)
				.writeInt(runPenalty).writeBoolean(grabOpen)));
		server.on(19, 20, (s, req) -> queue(s, true));
		server.on(19, 18, (s, req) -> queue(s, false));
	}

	/** Tells the client the player's honour (property 7 of the actor). */
	@Override
	void entered(StandInServer.Session s) throws IOException {
		s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(7).writeInt(honour));
	}

	Rival find(long uid) {
		for (Rival r : players) {
			if (r.uid == uid) {
				return r;
			}
		}
		return null;
	}

	Rival find(String name) {
		for (Rival r : players) {
			if (r.name.equals(name)) {
				return r;
			}
		}
		return null;
	}

	/** The stronger wins; the player wins a draw. */
	boolean wins(Rival r) {
		return world.level >= r.level;
	}

	Msg sparList(Msg m) throws IOException {
		m.writeInt(players.size());
		for (Rival r : players) {
			m.writeLong(r.uid).writeString(r.name, 18).writeByte(r.level).writeInt(r.level / 10).writeByte(0)
					.writeBoolean(r.sparred).writeBoolean(r.sparWon).writeString(r.faction, 18).writeByte(r.vip);
		}
		return m;
	}

	/** (19,5) / (19,2): a sparring fight, no honour at stake -> (19,8); the list shows its result. */
	void spar(StandInServer.Session s, Rival r) throws IOException {
		if (r == null) {
			s.send(19, 8, new Msg().writeByte(NO_PLAYER));
			return;
		}
		r.sparred = true;
		r.sparWon = wins(r);
		s.send(19, 8, new Msg().writeByte(OK).writeLong(r.uid).writeString(r.name, 18).writeString(arena, 24));
		s.send(19, 7, sparList(new Msg()));
	}

	Msg duelList() throws IOException {
		Msg m = new Msg().writeInt(honourToday).writeInt(honourMax).writeByte(3);
		for (Rival r : players.subList(0, 3)) {
			m.writeLong(r.uid).writeString(r.name, 18).writeShort(world.facade).writeBoolean(r.duelled)
					.writeBoolean(r.duelWon).writeByte(r.vip);
		}
		return m;
	}

	/** (19,3) long uid: a duel takes a fight; a win brings honour up to today's cap -> (19,3), honour, the list. */
	void duel(StandInServer.Session s, InputMessage req) throws IOException {
		Rival r = find(req.readLong("user"));
		if (fightsLeft <= 0 || r == null) {
			s.send(19, 3, new Msg().writeByte(r == null ? NO_PLAYER : NO_FIGHTS));
			return;
		}
		fightsLeft--;
		r.duelled = true;
		r.duelWon = wins(r);
		int gain = r.duelWon ? Math.min(honourWin, honourMax - honourToday) : 0;
		honourToday += gain;
		honour += gain;
		records.add(0, r);
		recordWins.add(0, r.duelWon);
		s.send(19, 3, new Msg().writeByte(OK).writeLong(r.uid).writeInt(gain).writeString(arena, 24));
		entered(s);
		s.send(19, 11, duelList());
	}

	/** (19,27): more fights for money -> (19,27) result, fights max and left; the money left. */
	void buyFights(StandInServer.Session s, InputMessage req) throws IOException {
		int result = world.money < fightPrice ? NO_MONEY : OK;
		if (result == OK) {
			world.money -= fightPrice;
			fightsMax += fightsBought;
			fightsLeft += fightsBought;
			s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(4).writeInt(world.money));
		}
		s.send(19, 27, new Msg().writeByte(result).writeShort(fightsMax).writeShort(fightsLeft));
	}

	/** Everyone by level, the strongest first; the player (null here) among them. */
	List<Rival> ranked() {
		List<Rival> all = new ArrayList<Rival>(players);
		all.add(null);
		all.sort((a, b) -> (b == null ? world.level : b.level) - (a == null ? world.level : a.level));
		return all;
	}

	/** (19,12): my ranks, fights and honour, and the (up to 3) players just above me. */
	Msg challenges() throws IOException {
		List<Rival> all = ranked();
		int me = all.indexOf(null);
		Msg m = new Msg().writeInt(me + 1).writeInt(me + 1).writeShort(fightsLeft).writeInt(honourToday)
				.writeInt(honourMax).writeShort(fightsMax).writeByte(Math.min(me, 3));
		for (int i = Math.max(0, me - 3); i < me; i++) {
			Rival r = all.get(i);
			m.writeInt(i + 1).writeLong(r.uid).writeString(r.name, 18).writeByte(r.level).writeByte(r.vip);
		}
		return m;
	}

	/** (19,13) byte type, int start, int count: a page of the ranking from rank start. */
	void ranking(StandInServer.Session s, InputMessage req) throws IOException {
		req.readByte("type");
		int start = Math.max(1, req.readInt("start"));
		List<Rival> all = ranked();
		int end = Math.min(all.size(), start - 1 + req.readInt("count"));
		Msg m = new Msg().writeByte(Math.max(0, end - start + 1));
		for (int i = start - 1; i < end; i++) {
			Rival r = all.get(i);
			m.writeInt(i + 1).writeLong(r == null ? world.actorUid : r.uid).writeString(r == null ? world.actorName : r.name, 18)
					.writeByte(r == null ? world.level : r.level).writeByte(r == null ? 0 : r.vip).writeInt(0)
					.writeByte(0).writeString(r == null ? "" : r.faction, 18);
		}
		s.send(19, 13, m);
	}

	/** (19,20) join / (19,18) cancel the treasure-grab queue -> (19,20) result. */
	void queue(StandInServer.Session s, boolean join) throws IOException {
		int result = !grabOpen ? NOT_OPEN : join == queuing ? (join ? JOINED : NOT_JOINED) : OK;
		if (result == OK) {
			queuing = join;
		}
		s.send(19, 20, new Msg().writeByte(result));
	}
}
