// Stand-in part (for the game servers that no registry serves): the player's goods, the bag and the
// equipment, a hired role to equip, with the goods and magic configs.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.daldatec.game.net.InputMessage;

public class Goods extends Part {
	/** Goods config: id, name, class, sub, third class, icon, level, price, many-use, select-role, gem prop, gem value; a god sword's secret is magic 1. */
	static final Object[][] CONFIG = {
			{ 1, "Pill", 0, 0, 0, 100, 1, 10, 0, 0, 0, 0 },
			{ 2, "Herb", 0, 0, 0, 100, 1, 5, 1, 1, 0, 0 },
			{ 3, "Sound talisman", 0, 0, 11, 102, 1, 20, 0, 0, 0, 0 },
			{ 6, "Rename card", 0, 0, 12, 102, 1, 30, 0, 1, 0, 0 },
			{ 7, "Great pill", 0, 0, 100, 100, 1, 40, 0, 0, 0, 0 },
			{ 4, "Pebble", 0, 0, 0, 100, 0, 0, 0, 0, 0, 0 },
			{ 5, "Ruby", 0, 1, 0, 100, 1, 50, 0, 0, 0, 20 },
			{ 8, "Jade", 0, 1, 0, 100, 1, 50, 0, 0, 2, 30 },
			{ 10712, "Strengthen stone", 0, 1, 4, 100, 1, 20, 0, 0, 0, 0 },
			{ 10716, "Luck stone", 0, 1, 4, 100, 1, 50, 0, 0, 0, 0 },
			{ 101, "Sword", 1, 0, 0, 101, 1, 100, 0, 0, 0, 0 },
			{ 102, "Robe", 1, 1, 0, 101, 1, 80, 0, 0, 0, 0 },
			{ 201, "God sword", 2, 0, 0, 101, 1, 500, 0, 0, 0, 0 },
			{ 301, "Talisman", 3, 0, 0, 102, 1, 300, 0, 0, 0, 0 } };

	/** Magic 1's levels: the client reads the next level's text up to level 11, its top. */
	static final int MAGIC_LEVELS = 11;
	/** Goods ids that other parts give as awards and drops. */
	public static final short PILL = 1, SWORD = 101;

	/** One goods: its config id, count, star and gems; owner 0 in the bag, else the role that wears it at pos. */
	public static class Item {
		public long uid;
		public short id;
		public int number = 1;
		public byte star;
		public short[] gems = new short[3];
		public long owner;
		public byte pos;

		/** A talisman comes at magic level (star) 1, the lowest that the client reads. */
		Item(long uid, int id, int number) {
			this.uid = uid;
			this.id = (short) id;
			this.number = number;
			star = (byte) (goodsClass() == 3 ? 1 : 0);
		}

		Object[] config() {
			for (Object[] c : CONFIG) {
				if ((Integer) c[0] == id) {
					return c;
				}
			}
			return null;
		}

		int goodsClass() {
			return (Integer) config()[2];
		}
	}

	public short bagCapacity = 40;
	public short extendSize = 10;
	public int extendPrice = 10;
	/** The hired role: it stands beside the player and wears what it is given. */
	public long roleUid = 1002;
	public String roleName = "Hired";
	public final List<Item> items = new ArrayList<Item>();
	/** Chance in percent that strengthening from star n to n + 1 succeeds; a luck stone adds luckBonus. */
	public int[] strengthenRate = { 100, 90, 80, 70, 60, 50, 40, 30, 20, 10 };
	public int luckBonus = 10;
	/** The star levels at which the three gem slots open. */
	static final int[] SLOT_STAR = { 1, 3, 5 };
	private final Random random = new Random();
	private long nextUid = 3001;

	Goods(World world) {
		super(world);
		items.add(new Item(2001, 1, 3));
		items.add(new Item(2003, 2, 5));
		items.add(new Item(2004, 3, 1));
		items.add(new Item(2005, 4, 1));
		items.add(new Item(2006, 5, 2));
		items.add(new Item(2007, 10716, 2));
		items.add(new Item(2011, 10712, 5));
		items.add(new Item(2012, 6, 1));
		items.add(new Item(2013, 7, 1));
		items.add(new Item(2008, 102, 1));
		Item godSword = new Item(2009, 201, 1), talisman = new Item(2010, 301, 1);
		godSword.star = 1;
		items.add(godSword);
		items.add(talisman);
		Item sword = new Item(2002, 101, 1);
		sword.owner = world.actorUid;
		items.add(sword);
		server.on(6, 3, (s, req) -> {
			if (world.stone < extendPrice) {
				s.send(6, 6, new Msg().writeByte(37));
				return;
			}
			world.stone -= extendPrice;
			bagCapacity += extendSize;
			s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(3).writeInt(world.stone));
			s.send(6, 0, bag());
		});
		server.on(6, 4, (s, req) -> {
			Item item = find(req.readLong("goods"));
			req.readLong("actor");
			take(s, item, req.readInt("n"));
		});
		server.on(6, 5, (s, req) -> take(s, find(req.readLong("goods")), Integer.MAX_VALUE));
		server.on(6, 6, this::equip);
		server.on(6, 7, this::compose);
		server.on(6, 8, (s, req) -> {
			Item item = find(req.readLong("goods"));
			int n = req.readInt("n");
			if (item == null || (Integer) item.config()[6] == 0 || n < 1 || n > item.number) {
				s.send(6, 6, new Msg().writeByte(item == null ? 1 : 46));
				return;
			}
			world.money += n * (Integer) item.config()[7];
			s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(4).writeInt(world.money));
			take(s, item, n);
		});
		server.on(6, 9, (s, req) -> {
			Item item = find(req.readLong("goods"));
			String text = req.readCharArray("text");
			if (item != null && item.config()[4].equals(11)) {
				take(s, item, 1);
				server.broadcast(s.port, 12, 9, new Msg().writeLong(world.actorUid).writeString(world.actorName, 18)
						.writeString("", 18).writeString(text, 100).writeByte(0));
			}
		});
		server.on(6, 10, (s, req) -> {
			Item item = find(req.readLong("goods"));
			long actor = req.readLong("actor");
			String name = req.readCharArray("name");
			if (item != null && item.config()[4].equals(12) && (actor == world.actorUid || actor == roleUid)) {
				take(s, item, 1);
				if (actor == world.actorUid) {
					world.actorName = name;
				} else {
					roleName = name;
				}
				s.send(4, 14, new Msg().writeLong(actor).writeString(name, 18));
			}
		});
		server.on(7, 3, (s, req) -> {
			req.readLong("actor");
			s.send(7, 3, new Msg().writeByte(strengthen(s, find(req.readLong("equip")), req.readBoolean("luck"))));
		});
		server.on(7, 4, this::autoStrengthen);
		server.on(7, 14, (s, req) -> {
			long actor = req.readLong("actor");
			int suit = req.readInt("suit");
			if (actor == world.actorUid) {
				world.facade = (short) suit;
			}
			s.send(4, 5, new Msg().writeLong(actor).writeShort(11).writeInt(suit));
		});
		server.on(7, 5, (s, req) -> gem(s, 5, find(req.readLong("equip")), find(req.readLong("gem")), req.readByte("slot")));
		server.on(7, 17, (s, req) -> gem(s, 17, find(req.readLong("equip")), null, req.readByte("slot")));
		server.on(7, 18, (s, req) -> gem(s, 18, find(req.readLong("equip")), find(req.readLong("gem")), req.readByte("slot")));
	}

	@Override
	void enter(StandInServer.Session s) throws IOException {
		for (Object[] c : CONFIG) {
			Msg m = new Msg().writeShort((Integer) c[0]).writeCharArray((String) c[1]);
			for (int i = 2; i < 5; i++) {
				m.writeByte((Integer) c[i]);
			}
			m.writeByte(1).writeShort((Integer) c[5]).writeByte(1).writeByte((Integer) c[6]).writeInt((Integer) c[7])
					.writeByte(0).writeByte((Integer) c[8]).writeByte((Integer) c[9]).writeByte((Integer) c[10]).writeInt((Integer) c[11]);
			if ((Integer) c[2] == 0) {
				s.send(4, 7, m.writeCharArray("A " + c[1] + "."));
			} else {
				s.send(4, 8, m.writeInt((Integer) c[2] == 3 ? 1 : 10).writeInt((Integer) c[2] == 2 ? 3 : 5).writeInt(50).writeInt(1).writeShort((Integer) c[2] == 2 ? 1 : 0).writeByte(0).writeInt(0)
						.writeByte(0).writeInt(0).writeCharArray("A " + c[1] + "."));
			}
		}
		Msg magic = new Msg().writeShort(1).writeCharArray("Fire ball").writeShort(102).writeByte(3).writeByte(MAGIC_LEVELS);
		for (int i = 1; i <= MAGIC_LEVELS; i++) {
			magic.writeCharArray("Hits one enemy for " + 10 * i + " damage.");
		}
		s.send(4, 10, magic);
		s.send(4, 0, new Msg().writeByte(0).writeByte(1).writeLong(roleUid).writeLong(world.actorUid)
				.writeString(roleName, 18).writeShort(world.facade).writeByte(world.level).writeByte(0).writeByte(1)
				.writeInt(0).writeInt(0).writeInt(0).writeInt(0).writeInt(0).writeInt(0).writeInt(0).writeInt(0).writeInt(0)
				.writeInt(0));
		for (Item item : items) {
			sendItem(s, 0, item);
		}
		s.send(6, 0, bag());
		for (long actor : new long[] { world.actorUid, roleUid }) {
			Msg m = new Msg().writeLong(actor);
			List<Item> worn = worn(actor);
			m.writeByte(worn.size());
			for (Item item : worn) {
				m.writeLong(item.uid).writeByte(item.pos);
			}
			s.send(7, 0, m);
		}
	}

	/** (4,0) one goods record (4,1 another's): uid, id, time, number, bound, class and its class's properties. */
	void sendItem(StandInServer.Session s, int event, Item item) throws IOException {
		Msg m = new Msg().writeByte(2).writeByte(1).writeLong(item.uid).writeShort(item.id)
				.writeInt((int) (System.currentTimeMillis() / 1000)).writeByte(item.number).writeBoolean(false)
				.writeByte(item.goodsClass());
		switch (item.goodsClass()) {
		case 1:
			m.writeByte(item.star).writeShort(item.gems[0]).writeShort(item.gems[1]).writeShort(item.gems[2]);
			break;
		case 2:
			m.writeByte(item.star).writeByte(0).writeInt(0).writeInt(0).writeInt(0).writeByte(0);
			break;
		case 3:
			m.writeByte(item.star).writeShort(0).writeByte(0);
			break;
		}
		s.send(4, event, m);
	}

	/** (6,0) capacity, next capacity, price of the next expansion, the uids in the bag. */
	private Msg bag() throws IOException {
		List<Item> bag = worn(0);
		Msg m = new Msg().writeShort(bagCapacity).writeShort(bagCapacity + extendSize).writeInt(extendPrice)
				.writeShort(bag.size());
		for (Item item : bag) {
			m.writeLong(item.uid);
		}
		return m;
	}

	/** n goods of config id come into the bag: a stack of plain goods grows, else a new goods comes. */
	public void add(StandInServer.Session s, int id, int n) throws IOException {
		Item item = stack(id);
		if (item != null && item.goodsClass() == 0) {
			item.number += n;
			s.send(4, 5, new Msg().writeLong(item.uid).writeShort(20).writeInt(item.number));
		} else {
			item = new Item(nextUid++, id, n);
			items.add(item);
			sendItem(s, 0, item);
			s.send(6, 1, new Msg().writeLong(item.uid));
		}
	}

	/**
	 * (6,7) short goods, short n: n goods made by their rule in Config_clientcommon_GoodsCompose.csv (goods, xianshi,
	 * "material, count") -> (6,7) 0; too few materials or xianshi (6,6) 7, no rule 2.
	 */
	void compose(StandInServer.Session s, InputMessage req) throws IOException {
		short id = req.readShort("goods");
		short n = req.readShort("n");
		for (String line : Files.readAllLines(new File(HttpStandIn.www, "Config_clientcommon_GoodsCompose.csv").toPath())) {
			String[] rule = line.replace("\"", "").split(",");
			if (rule[0].equals(String.valueOf(id))) {
				int cost = n * Integer.parseInt(rule[1]), count = n * Integer.parseInt(rule[3]);
				Item material = stack(Integer.parseInt(rule[2]));
				if (n < 1 || material == null || material.number < count || world.money < cost) {
					s.send(6, 6, new Msg().writeByte(7));
					return;
				}
				world.money -= cost;
				s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(4).writeInt(world.money));
				take(s, material, count);
				add(s, id, n);
				s.send(6, 7, new Msg().writeByte(0));
				return;
			}
		}
		s.send(6, 6, new Msg().writeByte(2));
	}

	public Item find(long uid) {
		for (Item item : items) {
			if (item.uid == uid) {
				return item;
			}
		}
		return null;
	}

	/** What the actor wears (0: what lies in the bag). */
	public List<Item> worn(long actor) {
		List<Item> list = new ArrayList<Item>();
		for (Item item : items) {
			if (item.owner == actor) {
				list.add(item);
			}
		}
		return list;
	}

	/** Takes n of a bag item (used, sold or discarded): its count falls, or it leaves the bag. */
	private void take(StandInServer.Session s, Item item, int n) throws IOException {
		if (item == null || item.owner != 0) {
			s.send(6, 6, new Msg().writeByte(1));
		} else if (n < item.number) {
			item.number -= n;
			s.send(4, 5, new Msg().writeLong(item.uid).writeShort(20).writeInt(item.number));
			s.send(6, 0, bag());
		} else {
			items.remove(item);
			s.send(6, 2, new Msg().writeLong(item.uid));
		}
	}

	/** (6,6) goods, actor, slot: the item leaves the bag for the role; what it wore there goes back to the bag. */
	void equip(StandInServer.Session s, InputMessage req) throws IOException {
		Item item = find(req.readLong("goods"));
		long actor = req.readLong("actor");
		byte pos = req.readByte("slot");
		byte result = item == null || item.owner != 0 ? 1 : item.goodsClass() == 0 ? (byte) 3 : 0;
		if (result == 0) {
			for (Item old : worn(actor)) {
				if (old.pos == pos) {
					old.owner = 0;
					s.send(7, 2, new Msg().writeLong(actor).writeLong(old.uid).writeByte(0));
					s.send(6, 1, new Msg().writeLong(old.uid));
				}
			}
			item.owner = actor;
			item.pos = pos;
			s.send(6, 2, new Msg().writeLong(item.uid));
			s.send(7, 1, new Msg().writeLong(actor).writeLong(item.uid).writeByte(pos));
		}
		s.send(6, 6, new Msg().writeByte(result));
	}

	/**
	 * One try, for a strengthen stone: 0 the star rose, 25 at the top level, 3 no stone, 4 failed by the rate; a luck
	 * stone, if asked and held, is used up.
	 */
	private byte strengthen(StandInServer.Session s, Item item, boolean luck) throws IOException {
		if (item == null || item.goodsClass() == 0) {
			return 1;
		}
		if (item.star >= strengthenRate.length) {
			return 25;
		}
		Item stone = stack(10712);
		if (stone == null) {
			return 3;
		}
		take(s, stone, 1);
		int rate = strengthenRate[item.star];
		stone = luck ? stack(10716) : null;
		if (stone != null) {
			rate += luckBonus;
			take(s, stone, 1);
		}
		if (random.nextInt(100) >= rate) {
			return 4;
		}
		item.star++;
		s.send(4, 5, new Msg().writeLong(item.uid).writeShort(new int[] { 0, 21, 22, 24 }[item.goodsClass()]).writeInt(item.star));
		return 0;
	}

	private Item stack(int id) {
		for (Item item : worn(0)) {
			if (item.id == id) {
				return item;
			}
		}
		return null;
	}

	/**
	 * (7,4) actor, equip, target level, tries, luck: one log line (event 4) a try until the level is reached; an error
	 * (or a target not above the star) ends it with its code.
	 */
	void autoStrengthen(StandInServer.Session s, InputMessage req) throws IOException {
		req.readLong("actor");
		Item item = find(req.readLong("equip"));
		byte level = req.readByte("level");
		short tries = req.readShort("tries");
		boolean luck = req.readBoolean("luck");
		byte r = item == null ? 1 : item.star >= level ? (byte) 26 : 0;
		for (int i = 1; r == 0 && i <= tries && item.star < level; i++) {
			r = strengthen(s, item, luck);
			if (r == 0 || r == 4) {
				s.send(7, 4, new Msg().writeByte(0).writeCharArray(i + ": " + (r == 0 ? "star " + item.star : "failed")));
				r = 0;
			}
		}
		if (r != 0) {
			s.send(7, 4, new Msg().writeByte(r));
		}
	}

	/** (7,5) inlay, (7,17) remove, (7,18) replace a gem in a slot that the star level has opened. */
	private void gem(StandInServer.Session s, int event, Item equip, Item gem, byte slot) throws IOException {
		byte result = 0;
		if (equip == null || equip.goodsClass() != 1 || slot < 0 || slot > 2 || event != 17 && gem == null) {
			result = 10;
		} else if (equip.star < SLOT_STAR[slot]) {
			result = 6;
		} else if (event == 5 && equip.gems[slot] != 0 || event != 5 && equip.gems[slot] == 0) {
			result = 11;
		}
		if (result == 0) {
			if (equip.gems[slot] != 0) {
				add(s, equip.gems[slot], 1);
			}
			equip.gems[slot] = gem == null ? 0 : gem.id;
			if (gem != null) {
				take(s, gem, 1);
			}
			s.send(4, 5, new Msg().writeLong(equip.uid).writeShort(25 + slot).writeInt(equip.gems[slot]));
		}
		s.send(7, event, new Msg().writeByte(result));
	}
}
