package com.daldatec.game.data;

/**
 * One row of Config_client_guide.csv (指引): cmd holds one script line per step.
 */
public class GuideData {
	public int taskId;
	/**
	 * GuideItemData.buzhou picks one line of this text.
	 */
	public String cmd;
	public String[] mShowButtons;
	public String[] mBuildButton;
	public String[] mBuildButtonMessage;
	public int mDisconnected;
	public boolean mIsTask;
	public boolean mIsZhanKai;
}
