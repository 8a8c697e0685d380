package com.daldatec.game.ui.faction;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * A faction that declared war on mine (reply 15/26, after the VsSynInfo records); the same record
 * as VsSynInfo: short m_SynID, String(18) m_szSynName, byte m_SynLevel, int m_SynWarLevel.
 */
public class ApplySynInfo extends VsSynInfo {
	public ApplySynInfo(InputMessage dis) throws IOException {
		// Reads the same fields in the same order as VsSynInfo, so both lists share one adapter.
		super(dis);
	}
}
