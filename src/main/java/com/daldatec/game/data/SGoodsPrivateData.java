package com.daldatec.game.data;

/**
 * Goods of the player, thing class 2 of (4,0); class 0 also brings a SCommonGoodProp.
 */
public class SGoodsPrivateData extends SGoodsPublicData {
}
