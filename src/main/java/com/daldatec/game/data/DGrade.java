/*
 * Plain holder of one grade row: public fields and no logic, so whatever fills the row sets and
 * reads them directly.
 */
package com.daldatec.game.data;

/**
 * One row of Config_client_ActorLayer.csv (境界).
 */
public class DGrade {
	public int lv;
	public String name;
	public int uselv;
	public int lq;
	public float rate;
	public int max_lq;
	public float add_zz;
	public int add_ll;
	public int add_hd;
	public int add_qx;
	public int add_sf;
	public int magicMaxLv;
}
