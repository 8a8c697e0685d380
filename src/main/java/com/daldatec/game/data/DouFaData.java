package com.daldatec.game.data;

/**
 * Data of the doufa (斗法) screen.
 */
public class DouFaData {
}
