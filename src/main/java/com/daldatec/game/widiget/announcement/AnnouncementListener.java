/*
 * Receives server notices and shows them: the constructor registers for system message type 2,
 * each event-0 message is parsed on the calling thread, and only the finished message is passed to
 * the UI thread, where the view is touched.
 */
package com.daldatec.game.widiget.announcement;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.net.MessageListener;
import com.daldatec.game.ui.GameView;
import com.daldatec.game.ui.SceneManager;

import java.io.IOException;

/**
 * Shows the server's notices (type 2 "GameServer消息", event 0: byte kind, int notice id,
 * readCharArray text, int seconds) on the main UI's announcement line.
 */
public class AnnouncementListener implements MessageListener {

	private MainActivity mActivity;

	public AnnouncementListener(MainActivity activity) {
		mActivity = activity;
		MainActivity.gServer.registerSystemMsg((byte) 2, this);
	}

	public void serverMsgNotify(InputMessage dis) throws IOException {
		// Other event types of this message type are ignored and their bytes left unread.
		if (dis.getEventType() != 0) {
			return;
		}
		final AnnouncementMessage am = new AnnouncementMessage();
		am.current_type = dis.readByte("公告类型");
		am.m_HouTaiMsg_ID = dis.readInt("公告ID");
		am.m_szMsgBody = dis.readCharArray("公告内容");
		am.m_RemainTime = dis.readInt("显示时间");
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				GameView gv = SceneManager.getInstance().getMainUI();
				gv.annoucementview.setText(am);
			}
		});
	}
}
