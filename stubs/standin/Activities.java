// Stand-in part (for the game servers that no registry serves): sign-in, activities, recharge results and notices.
package standin;

import java.io.IOException;

import com.daldatec.game.ui.EnterGame;
import com.daldatec.game.ui.SceneManager;
import com.daldatec.game.net.InputMessage;

public class Activities extends Part {
	/** The part of the current world: the UC stand-in tells it of a pay, as UC's servers tell the game server. */
	private static Activities current;
	/** Sign-ins this month and whether today is signed. */
	public int signIns;
	public boolean signedToday;
	/** Sign-in awards: the sign-ins each needs, and its take state (0 takeable, 1 not yet, 2 taken); award id = index + 1. */
	public byte[] awardDays = { 1, 3, 7 };
	public byte[] awardStates = { 1, 1, 1 };
	/** The first-recharge activity (m_FirstRechargeID of the game config) and its award text. */
	public short firstRechargeId = 1;
	public String firstRechargeText = "Recharge once to get these gifts.";
	/** Xianshi a yuan buys, and the player's recharges in tenths of a yuan. */
	public int xianshiPerYuan = 10;
	public int recharged;

	Activities(World world) {
		super(world);
		server.on(22, 1, this::openSignIn);
		server.on(22, 2, this::signIn);
		server.on(22, 3, this::takeAward);
		current = this;
	}

	/** A pay of this many yuan went through: the player gets its xianshi, and (9,4) 0, amount in tenths, xianshi. */
	public static void paid(float yuan) {
		Activities a = current;
		int cash = Math.round(yuan * 10), xianshi = Math.round(yuan * a.xianshiPerYuan);
		a.world.money += xianshi;
		a.recharged += cash;
		try {
			for (int port : a.server.gamePorts) {
				a.server.broadcast(port, 4, 5, new Msg().writeLong(a.world.actorUid).writeShort(4).writeInt(a.world.money));
				a.server.broadcast(port, 4, 5, new Msg().writeLong(a.world.actorUid).writeShort(13).writeInt(a.recharged));
				a.server.broadcast(port, 9, 4, new Msg().writeByte(0).writeInt(cash).writeInt(xianshi));
			}
		} catch (IOException e) {
			// the client left; it gets the xianshi on its next entry
		}
	}

	/** The activities list (22,4): the client keeps it when a UI other than EnterGame (which reads only its own messages) is shown or none. */
	@Override
	void entered(final StandInServer.Session s) throws IOException {
		new Thread(new Runnable() {
			public void run() {
				try {
					while (SceneManager.getInstance().getCurUI() instanceof EnterGame) {
						Thread.sleep(20);
					}
					s.send(22, 4, new Msg().writeShort(1).writeShort(firstRechargeId).writeCharArray(firstRechargeText)
							.writeByte(2).writeByte(3).writeInt(Goods.PILL).writeShort(5).writeByte(3)
							.writeInt(Goods.SWORD).writeShort(1));
				} catch (Exception e) {
					// the client left
				}
			}
		}).start();
	}

	/** (22,1) -> int level, byte sign-ins, boolean signed today, byte n, n sign-in awards. */
	void openSignIn(StandInServer.Session s, InputMessage req) throws IOException {
		Msg m = new Msg().writeInt(world.level).writeByte(signIns).writeBoolean(signedToday).writeByte(awardDays.length);
		for (int i = 0; i < awardDays.length; i++) {
			m.writeByte(awardDays[i]).writeByte(i + 1).writeByte(awardStates[i]).writeByte(1).writeByte(3)
					.writeInt(Goods.PILL).writeShort(awardDays[i]);
		}
		s.send(22, 1, m);
	}

	/** (22,2) -> byte result (0, or 2 signed today already), byte the award it made takeable (0 none). */
	void signIn(StandInServer.Session s, InputMessage req) throws IOException {
		if (signedToday) {
			s.send(22, 2, new Msg().writeByte(2).writeByte(0));
			return;
		}
		signedToday = true;
		signIns++;
		int takeable = 0;
		for (int i = 0; i < awardDays.length; i++) {
			if (awardStates[i] == 1 && awardDays[i] <= signIns) {
				awardStates[i] = 0;
				takeable = i + 1;
			}
		}
		s.send(22, 2, new Msg().writeByte(0).writeByte(takeable));
	}

	/** (22,3) byte award -> byte result: 0 taken, 2 taken before, 1 not takeable. */
	void takeAward(StandInServer.Session s, InputMessage req) throws IOException {
		int i = req.readByte("award") - 1;
		int result = i < 0 || i >= awardStates.length ? 1 : awardStates[i] == 0 ? 0 : awardStates[i] == 2 ? 2 : 1;
		if (result == 0) {
			awardStates[i] = 2;
		}
		s.send(22, 3, new Msg().writeByte(result));
	}
}
