package com.daldatec.game.data;

/**
 * A magic learnt by an actor (element of GameData.getActorMagicList).
 */
public class SMagicInfo {
}
