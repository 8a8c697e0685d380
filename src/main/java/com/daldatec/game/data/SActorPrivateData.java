package com.daldatec.game.data;

import java.io.IOException;

import com.daldatec.game.net.InputMessage;

/**
 * One of the player's own actors, thing class 0 of (4,0).
 * Wire order: the public part (SActorPublicData), then int m_ActorMoney, int m_ActorTicket,
 * int m_ActorCredit, int m_Recharge, int m_roiupo.
 */
public class SActorPrivateData extends SActorPublicData {
	/** 仙石 */
	public int m_ActorMoney;
	/** 礼券 */
	public int m_ActorTicket;
	/** 声望 */
	public int m_ActorCredit;
	/** 充值总额, 0: never recharged */
	public int m_Recharge;
	/** 灵魄 */
	public int m_roiupo;

	public SActorPrivateData(InputMessage dis) throws IOException {
		// The public part comes first on the wire, so super must read before these five ints.
		super(dis);
		m_ActorMoney = dis.readInt("仙石");
		m_ActorTicket = dis.readInt("礼券");
		m_ActorCredit = dis.readInt("声望");
		m_Recharge = dis.readInt("充值");
		m_roiupo = dis.readInt("灵魄");
	}

	@Override
	public void setAttribute(short propId, int value) {
		switch (propId) {
		case 4:
			m_ActorMoney = value;
			break;
		case 5:
			m_ActorTicket = value;
			break;
		case 12:
			m_ActorCredit = value;
			break;
		case 13:
			m_Recharge = value;
			break;
		case 14:
			m_roiupo = value;
			break;
		default:
			// Ids 1 to 3 and 6 to 11 belong to the public part; unknown ids are dropped there.
			super.setAttribute(propId, value);
		}
	}
}
