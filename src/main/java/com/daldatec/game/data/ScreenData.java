package com.daldatec.game.data;

/**
 * A scene the player is in: (4,2) gives its map and id, (4,3) marks it ready.
 */
public class ScreenData {
	public short mapID;
	/**
	 * False between (4,2) and (4,3): the scene is set but not yet ready.
	 */
	public boolean readyOk;
	private int screenID;

	public int getScreenID() {
		return screenID;
	}

	public void setScreenID(int screenID) {
		this.screenID = screenID;
	}
}
