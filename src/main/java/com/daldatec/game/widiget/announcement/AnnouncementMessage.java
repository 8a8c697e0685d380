package com.daldatec.game.widiget.announcement;

/**
 * One notice for the announcement line: its kind, the id of the server notice (-1 for a notice
 * made by the client), the text and how many seconds it stays.
 */
public class AnnouncementMessage {
	public byte current_type;
	public int m_HouTaiMsg_ID;
	public String m_szMsgBody;
	/**
	 * Seconds; AnnouncementView turns them into milliseconds.
	 */
	public int m_RemainTime;
}
