package com.daldatec.game.message;

import java.util.Vector;

/**
 * Task messages (type 20). v0, v1 and v2 hold the task lists; they are emptied on logout.
 */
public class TaskMessage2 extends GMessage {

	/**
	 * These lists are static, so every instance shares them and they outlive it.
	 */
	public static Vector<Object> v0 = new Vector<Object>();
	public static Vector<Object> v1 = new Vector<Object>();
	public static Vector<Object> v2 = new Vector<Object>();
}
