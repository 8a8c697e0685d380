package com.daldatec.game.data;

/**
 * Common goods of third class 13.
 */
public class DGodCommon extends DGoods {

	public DGodCommon(SGoodsPublicData gd) {
		// Adds no fields; all its values come from DGoods and the goods config.
		super(gd);
	}
}
