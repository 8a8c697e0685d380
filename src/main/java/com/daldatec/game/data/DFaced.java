package com.daldatec.game.data;

/**
 * One row of Config_clientinit_ActorFaced.csv.
 */
public class DFaced {
	public short id;
	/**
	 * The resource id differs for male and female actors of this face.
	 */
	public short manResid;
	public short womanResid;
}
