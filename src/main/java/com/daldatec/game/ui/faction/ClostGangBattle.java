package com.daldatec.game.ui.faction;

/** Closes the faction war map (FactionBattleMap). */
public interface ClostGangBattle {
	/**
	 * Called when the map has to close, as when a fight starts.
	 */
	void close();
}
