package com.daldatec.game.param;

import java.util.ArrayList;
import java.util.List;

/**
 * One achievement (成就) of the (21,0) list; Achieve reads the fields.
 */
public class AchieveDetail {
	public short achieve_id;
	public byte mainClass;
	public byte subClass;
	public short achieve_point;
	/** 0: not finished */
	public int finish_time;
	public byte achive_nameid;
	public short goal_allnum;
	/**
	 * Progress is goal_curnum of goal_allnum, for example 3 of 10.
	 */
	public short goal_curnum;
	public short achieve_sourceid;
	/**
	 * Starts empty and is never null, so items can be added without a check.
	 */
	public List<Achieve_good> goodlist = new ArrayList<Achieve_good>();
	public String achieve_name;
	public String achieve_getstyle;
	public String achieve_getpro;
	public String achieve_getchenghao;
}
