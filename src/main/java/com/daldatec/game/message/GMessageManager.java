package com.daldatec.game.message;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.net.InputMessage;

import java.io.IOException;

/**
 * Builds the GMessage of a server message for the types that have one. Each type keeps one
 * object, so what an earlier event filled (the sign-in data of (22,1)) is still there for the
 * next events.
 */
public class GMessageManager {

	/**
	 * Indexed by message type; 27 entries cover the highest type, 26. A type with no entry gets no
	 * GMessage.
	 */
	private GMessage[] messages = new GMessage[27];

	public GMessageManager(MainActivity activity) {
		messages[3] = new ServerListMessage();
		messages[10] = new FriendMessage();
		messages[15] = new FactionMessage();
		messages[20] = new TaskMessage2();
		messages[22] = new ActivityTaskMessage();
		messages[24] = new RankingMessage();
		messages[26] = new TeamMessage();
	}

	/** The GMessage of dis's type filled from dis, or null if the type has none. */
	public synchronized GMessage getMessage(InputMessage dis) throws IOException {
		byte type = dis.getMsgType();
		// A negative or too large type returns null instead of throwing.
		if (type < 0 || type >= messages.length || messages[type] == null) {
			return null;
		}
		// The same object is refilled for each message of its type, so a returned GMessage changes
		// when the next one arrives.
		messages[type].set(dis);
		return messages[type];
	}
}
