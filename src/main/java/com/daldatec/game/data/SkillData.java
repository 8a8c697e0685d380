/*
 * Data holder for one row; every field starts at Java's default, zero or null, until something
 * assigns it.
 */
package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_CreditMagic.csv (境界秘法).
 */
public class SkillData {
	public byte skill_level;
	public byte style_skill;
	public int add_skill_value;
	public int need_sw;
	public int need_jlq;
	public short resour_id;
	public String fa_name;
}
