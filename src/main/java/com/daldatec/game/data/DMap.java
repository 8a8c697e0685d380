/*
 * Holds one map row; builds starts as an empty list, so a fresh row has no buildings rather than
 * null.
 */
package com.daldatec.game.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of Config_client_Map.csv.
 */
public class DMap {
	public short id;
	public String filePath;
	public List<Short> builds = new ArrayList<Short>();
	public short nResID;
	public byte nMapType;
	public short nSoundResID;
}
