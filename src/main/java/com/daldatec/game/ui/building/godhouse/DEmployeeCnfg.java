package com.daldatec.game.ui.building.godhouse;

/**
 * A hireable-role config entry (GameData.hConfigEmployee); nothing fills or reads it yet.
 */
public class DEmployeeCnfg {
}
