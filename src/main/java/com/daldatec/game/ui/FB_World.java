package com.daldatec.game.ui;

/** A talisman world and its soul rate (Weapon2). */
public class FB_World {
	public String fb_name;
	public int fb_time;
}
