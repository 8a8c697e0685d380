package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_Prompt.csv (提示).
 */
public class PromptData {
	public String info;
	/**
	 * type is kept as text, not parsed to a number.
	 */
	public String type;
}
