package com.daldatec.game.ui.login;

import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * One game server of the login server's list (1,3). Wire order: byte serverID, String(18) name,
 * readCharArray ip, int port, boolean bNew. h_people (the player has a role there) is set from (1,14).
 */
public class DataServer {

	public byte serverID;
	public String szServerName;
	public String ServerIp;
	public String ServerPort;
	public boolean bNew;
	public boolean h_people;

	/**
	 * Reads the fields in wire order; each read consumes from dis, so moving one misreads every
	 * later field. h_people stays false here.
	 */
	public DataServer(InputMessage dis) throws IOException {
		serverID = dis.readByte("服务器ID");
		szServerName = dis.readString(18, "服务器名字");
		ServerIp = dis.readCharArray("服务器IP");
		ServerPort = String.valueOf(dis.readInt("服务器端口"));
		bNew = dis.readBoolean("新服");
	}
}
