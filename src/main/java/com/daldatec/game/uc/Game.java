/*
 * Holds the four values that name this game in a UC server request. It has only setters, so the
 * private fields can only be read by reflection, as Util's encoder does, each under its field
 * name.
 */
package com.daldatec.game.uc;

/**
 * The "game" part of a UC server request.
 */
public class Game
{
	private int cpId;
	private int gameId;
	private String channelId;
	private int serverId;

	public void setCpId(int cpId)
	{
		this.cpId = cpId;
	}

	public void setGameId(int gameId)
	{
		this.gameId = gameId;
	}

	public void setChannelId(String channelId)
	{
		this.channelId = channelId;
	}

	public void setServerId(int serverId)
	{
		this.serverId = serverId;
	}
}
