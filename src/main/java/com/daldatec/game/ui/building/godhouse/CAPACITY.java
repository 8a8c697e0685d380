package com.daldatec.game.ui.building.godhouse;

/**
 * Text colour of a role name by its aptitude (SActorPublicData.m_NenLi): white, green, blue,
 * purple, orange; higher values stay orange.
 */
public class CAPACITY {

	private static final int[] COLORS = { 0xFFFFFFFF, 0xFF00FF00, 0xFF3399FF, 0xFFCC33FF, 0xFFFF9900 };

	public static int getColor(byte nenLi) {
		// Clamped to the table: below 0 gives white, 4 and above orange, so 7 gives orange.
		return COLORS[Math.max(0, Math.min(nenLi, COLORS.length - 1))];
	}
}
