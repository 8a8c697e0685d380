// Stand-in part (for the game servers that no registry serves): cultivation (solo and pair, type 8)
// and the training hall with its martial practice (type 5).
package standin;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

public class Training extends Part {
	/** Cultivation: faction and VIP seats, longest hours, faction discount and VIP bonus (percent). */
	public byte factionSeats = 0;
	public byte maxHours = 48;
	public byte factionDiscount = 0;
	public byte vipSeats = 0;
	public byte vipBonus = 0;
	/** The solo session: its roles, its length and end (seconds); none while soloEnd is 0. */
	public long[] soloRoles = new long[0];
	public int soloTotal;
	public long soloEnd;
	/** The pair session: my role, the friend, its length and end (seconds); none while pairEnd is 0. */
	public long pairRole;
	public long pairFriend;
	public byte pairHours;
	public int pairTotal;
	public long pairEnd;
	/** How long (ms) the friend takes to accept an invite; the client is told he is waiting until then. */
	public long pairAccept = 1500;
	/** Training hall: lowest level, trainings used and allowed, length and end, costs, VIP finishes used. */
	public byte hallLevel = 1;
	public short hallCount;
	public short hallTotal = 3;
	public int hallTime = 7200;
	public long hallEnd;
	public int hallCharge = 100;
	public int hallPrice = 10;
	public byte hallVipUsed;
	/** Martial practice: its cost and length (the client's m_XiWuNeedStoneNum, m_TotalXiWuTime), role and end. */
	public int xiwuCharge = 100;
	public int xiwuTime = 3600;
	public long xiwuRole;
	public long xiwuEnd;

	Training(World world) {
		super(world);
		server.on(8, 17, (s, req) -> s.send(8, 17, new Msg().writeByte(factionSeats).writeByte(maxHours)
				.writeByte(factionDiscount).writeByte(vipSeats).writeByte(vipBonus)));
		server.on(8, 0, (s, req) -> {
			if (req.readByte("mode") == 1) {
				solo(s);
			} else {
				pair(s);
			}
		});
		server.on(8, 2, this::startSolo);
		server.on(8, 3, (s, req) -> {
			s.send(8, 3, new Msg().writeByte(soloEnd == 0 ? 1 : 0));
			soloEnd = 0;
		});
		server.on(8, 6, this::startPair);
		server.on(8, 7, (s, req) -> {
			if (pairEnd == 0) {
				s.send(8, 7, new Msg().writeByte(1));
			} else {
				s.send(8, 7, report(new Msg().writeByte(0)));
				pairEnd = 0;
			}
		});
		server.on(10, 2, (s, req) -> friends(s));
		server.on(5, 10, (s, req) -> {
			s.send(5, 10, new Msg().writeByte(world.level < hallLevel ? 9 : 0));
			if (world.level >= hallLevel) {
				hall(s);
				xiwu(s);
			}
		});
		server.on(5, 11, this::startHall);
		server.on(5, 26, this::finishHall);
		server.on(5, 31, this::startXiwu);
	}

	static long now() {
		return System.currentTimeMillis() / 1000;
	}

	static int left(long end) {
		return (int) Math.max(0, end - now());
	}

	/** Takes stone from the player and tells the client (property 3, the stone); false if too few. */
	boolean pay(StandInServer.Session s, int cost) throws IOException {
		if (world.stone < cost) {
			return false;
		}
		world.stone -= cost;
		s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(3).writeInt(world.stone));
		return true;
	}

	/** The client's estimate: rate * sqrt(level) * hours, less the faction discount, rounded up. */
	int cost(int rate, int hours) {
		return (int) Math.ceil(rate * Math.sqrt(world.level) * hours * (100 - factionDiscount) / 100);
	}

	/** (8,1) solo state: 2 running, 0 none (a finished session ends here). */
	void solo(StandInServer.Session s) throws IOException {
		if (soloEnd != 0 && left(soloEnd) == 0) {
			soloEnd = 0;
		}
		Msg m = new Msg().writeByte(soloEnd == 0 ? 0 : 2).writeInt(soloTotal).writeInt(left(soloEnd)).writeInt(0);
		int n = soloEnd == 0 ? 0 : soloRoles.length;
		m.writeByte(n);
		for (int i = 0; i < n; i++) {
			int all = soloTotal / 60;
			m.writeLong(soloRoles[i]).writeInt(all - left(soloEnd) / 60).writeInt(all);
		}
		s.send(8, 1, m);
	}

	/** (8,2) byte hours, byte n, n long roles: the stone is paid and the session starts; error 2 too few stones. */
	void startSolo(StandInServer.Session s, InputMessage req) throws IOException {
		byte hours = req.readByte("hours");
		long[] roles = new long[req.readByte("n")];
		for (int i = 0; i < roles.length; i++) {
			roles[i] = req.readLong("role");
		}
		if (soloEnd != 0) {
			s.send(8, 2, new Msg().writeByte(7));
		} else if (hours > maxHours || !pay(s, cost(35, hours))) {
			s.send(8, 2, new Msg().writeByte(2));
		} else {
			soloRoles = roles;
			soloTotal = hours * 3600;
			soloEnd = now() + soloTotal;
			s.send(8, 2, new Msg().writeByte(0));
			solo(s);
		}
	}

	/** (10,2) the player's friends (Social's; a friend accepts a pair cultivation after pairAccept), each with his faction. */
	void friends(StandInServer.Session s) throws IOException {
		Msg m = new Msg().writeShort(world.social.friends.size());
		for (String name : world.social.friends) {
			Social.Player p = world.social.named(name);
			world.factions.writeFaction(m.writeLong(p.uid).writeString(p.name, 18).writeByte(p.level).writeByte(0).writeInt(100)
					.writeByte(2).writeBoolean(false).writeShort(world.facade).writeByte(p.title).writeInt(0).writeInt(0)
					.writeInt(0).writeBoolean(false), p.uid);
		}
		s.send(10, 2, m);
	}

	/** (8,5) pair state: 2 running, 0 none (1, waiting for the friend, goes out with the invite); a session that has ended is first reported (8,8). */
	void pair(StandInServer.Session s) throws IOException {
		if (pairEnd != 0 && left(pairEnd) == 0) {
			s.send(8, 8, report(new Msg()));
			pairEnd = 0;
		}
		if (pairEnd == 0) {
			s.send(8, 5, new Msg().writeByte(0));
			return;
		}
		s.send(8, 5, new Msg().writeByte(2).writeInt(left(pairEnd)).writeInt(pairTotal).writeInt(pairTotal / 60)
				.writeInt((pairTotal - left(pairEnd)) / 60).writeLong(pairRole).writeLong(pairFriend).writeShort(world.facade)
				.writeString(world.social.player(pairFriend).name, 18));
	}

	/** The report of a pair session: hours, time spent, cost, spirit gained, my role. */
	Msg report(Msg m) throws IOException {
		int spent = pairTotal - left(pairEnd);
		return m.writeByte(pairHours).writeInt(spent).writeInt(cost(30, pairHours)).writeInt(spent / 60).writeLong(pairRole);
	}

	/** (8,6) byte hours, long role, long friend: 14 not a friend, 7 busy, 2 too few stones. */
	void startPair(StandInServer.Session s, InputMessage req) throws IOException {
		byte hours = req.readByte("hours");
		long role = req.readLong("role");
		long friend = req.readLong("friend");
		byte result = world.social.friend(friend) == null ? 14 : pairEnd != 0 ? (byte) 7 : hours > maxHours || !pay(s, cost(30, hours)) ? (byte) 2 : 0;
		if (result == 0) {
			pairRole = role;
			pairFriend = friend;
			pairHours = hours;
			pairTotal = hours * 3600;
			pairEnd = now() + pairTotal;
		}
		s.send(8, 6, new Msg().writeByte(result));
		if (result == 0) {
			s.send(8, 5, new Msg().writeByte(1));
			new Thread(() -> {
				try {
					Thread.sleep(pairAccept);
					synchronized (world) {
						pair(s);
					}
				} catch (Exception e) {
					// the client left
				}
			}).start();
		}
	}

	/** (5,13) the training hall: status 0 idle, 1 training, 2 finished. */
	void hall(StandInServer.Session s) throws IOException {
		int status = hallEnd == 0 ? 0 : left(hallEnd) > 0 ? 1 : 2;
		s.send(5, 13, new Msg().writeShort(hallCount).writeInt(left(hallEnd)).writeInt(hallCount * 100).writeShort(hallTotal)
				.writeInt(hallPrice).writeByte(status).writeInt(hallCharge).writeInt(hallTime).writeByte(hallVipUsed)
				.writeInt(0));
	}

	/** (5,11) start or continue: 5 already training, 8 no trainings left, 1 too few stones. */
	void startHall(StandInServer.Session s, InputMessage req) throws IOException {
		byte result = left(hallEnd) > 0 ? 5 : hallCount >= hallTotal ? (byte) 8 : !pay(s, hallCharge) ? (byte) 1 : 0;
		if (result == 0) {
			hallCount++;
			hallEnd = now() + hallTime;
		}
		s.send(5, 11, new Msg().writeByte(result));
		hall(s);
	}

	/** (5,26) finish now for hallPrice xianshi (property 4): 4 not training, 1 too few xianshi. */
	void finishHall(StandInServer.Session s, InputMessage req) throws IOException {
		byte result = left(hallEnd) == 0 ? 4 : world.money < hallPrice ? (byte) 1 : 0;
		if (result == 0) {
			world.money -= hallPrice;
			s.send(4, 5, new Msg().writeLong(world.actorUid).writeShort(4).writeInt(world.money));
			hallEnd = now();
		}
		s.send(5, 26, new Msg().writeByte(result));
		hall(s);
	}

	/** (5,33) martial practice: time left and the role. */
	void xiwu(StandInServer.Session s) throws IOException {
		s.send(5, 33, new Msg().writeInt(left(xiwuEnd)).writeLong(xiwuRole));
	}

	/** (5,31) long role: a hired role (not the main one) practises; 12 main role, 5 busy, 1 too few stones. */
	void startXiwu(StandInServer.Session s, InputMessage req) throws IOException {
		long role = req.readLong("role");
		byte result = role == 0 || role == world.actorUid ? 12 : left(xiwuEnd) > 0 ? (byte) 5 : !pay(s, xiwuCharge) ? (byte) 1 : 0;
		if (result == 0) {
			xiwuRole = role;
			xiwuEnd = now() + xiwuTime;
		}
		s.send(5, 31, new Msg().writeByte(result));
		xiwu(s);
	}
}
