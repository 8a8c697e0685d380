package com.daldatec.game.setpoint;

import com.daldatec.game.activity.MainActivity;

/**
 * Step points sent to the login server (1,16): byte step, then the stored virtual node
 * (GameData.getServerPoint, readCharArray). The login server answers the update step with (1,17).
 */
public class ServerPoint {

	/**
	 * These are the step bytes sent on the wire, so their values must not change.
	 */
	public static final byte STEP_UPDATE = 0;
	public static final byte STEP_SELECT_SERVER = 1;

	/** Start screen, before the version check. */
	public static void setUpdataPoint() {
		send(STEP_UPDATE);
	}

	/** Server selection screen. */
	public static void setsel_SerPoint() {
		send(STEP_SELECT_SERVER);
	}

	private static void send(byte step) {
		// Each call sends the stored node again after the step byte.
		MainActivity.gServer.send(1, 16, step, MainActivity.getActivity().gData.getServerPoint());
	}
}
