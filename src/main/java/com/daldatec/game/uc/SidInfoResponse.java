/*
 * Holds the sid check answer that Util.decodeJson fills from JSON keys named like the fields: id,
 * state (code, msg) and data (ucid, nickName). Keys that are absent leave the field at its
 * default.
 */
package com.daldatec.game.uc;

/**
 * Answer of the UC sid check "ucid.user.sidInfo" (read by Util.decodeJson).
 */
public class SidInfoResponse
{
	private long id;
	private State state;
	private Data data;

	public long getId()
	{
		return id;
	}

	public State getState()
	{
		return state;
	}

	public Data getData()
	{
		return data;
	}

	public static class State
	{
		private int code;
		private String msg;

		public int getCode()
		{
			return code;
		}

		public String getMsg()
		{
			return msg;
		}
	}

	public static class Data
	{
		private int ucid;
		private String nickName;

		public int getUcid()
		{
			return ucid;
		}

		public String getNickName()
		{
			return nickName;
		}
	}
}
