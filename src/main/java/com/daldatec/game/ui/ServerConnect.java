package com.daldatec.game.ui;

import android.util.Log;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.data.RespondMsgListener;
import com.daldatec.game.message.GMessage;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.net.MessageListener;
import com.daldatec.game.param.State;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.Collection;
import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The connections to the login server and the game server.
 *
 * Wire format, both ways, big-endian, strings UTF-8: each message is int length (bytes that
 * follow), byte type, byte event, payload. In a request a String field is written as a short byte
 * length and the bytes (InputMessage.readCharArray reads it), a byte[] as its bytes, a long[] or a
 * list as its elements.
 *
 * Requests of type 1 go to the login server (State.getLoginServerIP/Port), all others to the game
 * server (State.getGameServerIP/Port). A connection opens on the first request that needs it;
 * setColoseAll() closes both. Requests are written in order on one writer thread.
 *
 * Each connection has a reader thread; the handlers run on it. For a message (A,B) each consumer
 * gets its own InputMessage over the payload: (1) the RespondMsg registered for (A,B), or the
 * RespondMsgListener registered for (A,B) with the GMessage of GMessageManager (a second
 * registration replaces the first); (2) the MessageListener registered for A; (3) SceneManager's
 * current UI, current screen and main UI whose message type is A get serverMsgNotify(InputMessage);
 * and for a type that has a GMessage the current UI gets serverMsgNotify(GMessage).
 *
 * Requests: method -> (type,event) payload -> reply. A reply has the request's event unless said.
 * ServerPoint.setUpdataPoint/setsel_SerPoint -> (1,16) byte step 0/1, String point -> (1,17) int node (step 0)
 * enLoginCmd_CS_CheckVersion -> (1,10) String version, byte channel -> (1,11)
 * sendLogin_sina -> (1,0) String version, String uid, String, String -> (1,1) or (1,2), (1,3), (1,5), (1,14), (1,9)
 * sendEnterGame -> (3,0) String platform, int userId, byte[32] ticket -> (3,1), (3,0) and the world data
 * heartBeat -> (3,8) -> none
 * enGameWorldCmd_EnterPortal -> (4,6) long portal -> (4,6)
 * enBuildingCmd_EnterTrainingHall -> (5,10) -> (5,10), (5,13)
 * enBuildingCmd_StartTraining -> (5,11) -> (5,11), (5,13)
 * enBuildingCmd_TrainingFinishNow -> (5,26) -> (5,26)
 * enBuildingCmd_Set_AutoTakeRes -> (5,30) boolean -> (5,30)
 * enBuildingCmd_StartXiWu -> (5,31) long role -> (5,31), (5,33)
 * extendPacket -> (6,3) -> (6,0)
 * PacketUseGoods_Req -> (6,4) long goods, long actor, int count -> (6,2)/(6,0)
 * PacketDiscardGoods_Req -> (6,5) long goods -> (6,2)
 * enPacketCmd_Equip -> (6,6) long goods, long actor, byte subClass -> (6,6)
 * CS_PacketCompose_Req -> (6,7) short goodsId, short num -> (6,7)
 * enPacketCmd_SellGoods -> (6,8) long goods, int num -> (6,2)/(6,0)
 * enPacketCmd_ChangYinFu -> (6,9) long goods, String text -> (6,0)
 * enPacketCmd_ActorChangeName -> (6,10) long goods, long actor, String name -> (4,14)
 * EquipStronger_Req -> (7,3) long actor, long equip, boolean -> (7,3)
 * EquipAutoStronger_Req -> (7,4) long actor, long equip, byte level, short num, boolean -> (7,4)
 * EquipInlay_Req -> (7,5) long equip, long gem, byte slot -> (7,5)
 * enEquipCmd_SetFacade -> (7,14) long actor, int suit -> (4,5)
 * CS_RemoveGem_Req -> (7,17) long equip, byte slot -> (7,17)
 * CS_ReplaceGem_Req -> (7,18) long equip, long gem, byte slot -> (7,18)
 * OpenXiuLian -> (8,0) byte 1 solo / 2 pair -> (8,1) or (8,5)
 * AlongXiuLian_Req -> (8,2) byte hours, byte n, n long actor -> (8,2)
 * cancelAloneXiuLian -> (8,3) -> (8,3)
 * TwoXiuLian_Req -> (8,6) byte hours, long actor, long friend -> (8,6)
 * CancelTwoXiuLian_Req -> (8,7) -> (8,7)
 * CS_enXiuLianCmd_DesPriceSynWelfare -> (8,17) -> (8,17)
 * addFriend -> (10,0) String name -> (10,0)
 * viewFriend -> (10,2) -> (10,2)
 * enFriendCmd_ViewUserInfo -> (10,8) long user -> (10,8)
 * enTalkCmd_Private -> (12,0) long to, String text -> (12,0)
 * enTalkCmd_WorldTalk -> (12,1) String text -> (12,1), (12,9)
 * enTalkCmd_WorldViewItem -> (12,2) byte kind, long id -> (12,2), (12,10)
 * enTalkCmd_FactionTalk -> (12,3) String text -> (12,3), (12,5)
 * enTalkCmd_ViewGoodsSuperLink -> (12,13) long goods -> (12,13)
 * enTalkCmd_Team -> (12,20) String text -> (12,20)
 * enTalkCmd_ViewSynInfo -> (12,22) short syn -> (12,22)
 * CreateFaction -> (15,0) String name -> (15,0)
 * ApplyFaction -> (15,1) short syn -> (15,1)
 * FactionViewList -> (15,2) short start, short end -> (15,2)
 * FactionMenberListAll -> (15,3) -> (15,3)
 * ViewFactionApplyList -> (15,4) -> (15,4)
 * RenMianFactionMember -> (15,5) byte position, long member, String name -> (15,5)
 * InviteUser -> (15,6) String name -> (15,6)
 * AllowAllorJoin -> (15,7) short n, n long user -> (15,7)
 * RefucusAllJoin -> (15,8) short n, n long user -> (15,8)
 * ExitFaction -> (15,9) -> (15,9)
 * ViewFactionShop -> (15,10) byte category -> (15,10)
 * _BuyFactionGoods -> (15,11) short goods -> (15,11)
 * ViewFctionMagic -> (15,12) -> (15,12)
 * LearnFctionMagic -> (15,13) short magic -> (15,13)
 * EnterSyn -> (15,14) -> (15,14)
 * OpenFactionCombat -> (15,15) -> (15,15)
 * EnterFactionCombat -> (15,16) byte difficulty -> (15,16)
 * CS_ZhaoMuSynMember -> (15,18) -> (15,18)
 * ViewFctionFuli -> (15,20) -> (15,20)
 * ResetSynCombat -> (15,21) -> (15,21)
 * enSyndicateCmd_ViewSynFuBenDropGoods -> (15,22) short map -> (15,22)
 * enSyndicateCmd_SynFuBenAutoCombat -> (15,24) -> (15,24)
 * enSyndicateCmd_OpenSynWar -> (15,25) -> (15,25)
 * enSyndicateCmd_OpenDeclareWar -> (15,26) -> (15,26)
 * enSyndicateCmd_DeclareWar -> (15,27) short syn -> (15,27)
 * enSyndicateCmd_AcceptDeclareWar -> (15,28) short syn -> (15,28)
 * enSyndicateCmd_RefuseDeclareWar -> (15,29) short syn -> (15,29)
 * enSyndicateCmd_EnterSynWar -> (15,30) -> (15,30)
 * enSyndicateCmd_BuyCombatNum -> (15,31) -> (15,31)
 * enSyndicateCmd_SynWarCombat -> (15,32) long user -> (15,32)
 * enSyndicateCmd_ChangeSynMsg -> (15,33) String notice -> (15,33)
 * enSyndicateCmd_GetSynWarData -> (15,34) -> (15,34)
 * CS_SynFuBenBossInfo -> (15,36) byte difficulty -> (15,36)
 * enTalismanWorldCmd_Open -> (17,0) -> (20,0)
 * enTalismanWorldCmd_EnterTW -> (17,1) byte -> (17,1)
 * enTalismanWorldCmd_Combat -> (17,2) long monster, byte level, byte floor -> (17,2) or (17,4)
 * enTalismanWorldCmd_GetTWInfo -> (17,3) byte level, byte floor -> (17,3), (17,7)
 * enTalismanWorldCmd_CancelWait -> (17,5) -> (17,5)
 * enMainUICmd_EnterGodSwordFuBen -> (18,6) long sword, byte floor -> (18,6)
 * enMainUICmd_OpenGodSword -> (18,8) -> (18,8)
 * enDouFaCmd_OpenDouFa -> (19,1) -> (19,11)
 * enDouFaCmd_QieCuo -> (19,2) String name -> (19,8)
 * enDouFaCmd_DouFaCombat -> (19,3) long user -> (19,3)
 * enDouFaCmd_QieCuoBattle -> (19,5) long user -> (19,8)
 * enDouFaCmd_OpenQieCuo -> (19,7) -> (19,7)
 * enDouFaCmd_Flush_DouFa -> (19,9) -> (19,9), (19,11)
 * enDouFaCmd_Flush_QieCuo -> (19,10) -> (19,10), (19,7)
 * enDouFaCmd_FlushMyChallenge -> (19,12) -> (19,12)
 * enDouFaCmd_ViewLvGroup -> (19,13) byte rankType, int start, int count -> (19,13)
 * enDouFaCmd_ChallengeForward -> (19,16) byte group, byte tier -> (19,16)
 * enDouFaCmd_OpenDuoBao -> (19,17) -> (19,17)
 * enDouFaCmd_CancelDuoBao -> (19,18) -> (19,20)
 * enDouFaCmd_JoinDuoBaoZhan -> (19,20) -> (19,20)
 * enDouFaCmd_FlushChallengeRecord -> (19,22) -> (19,22)
 * enDouFaCmd_BuyCombatNum -> (19,27) -> (19,27)
 * AchieveCM: enChengJiuCmd_CS_OpenTask (21,0), enChengJiuCmd_ChangeTitle (21,2) byte, enChengJiuCmd_Get_UserChengJiu (21,3) long
 * ActivityCM: signIn (22,2), activityTakeSignInAward (22,3) byte
 * enRankCmd_ClickUser -> (24,1) long user -> (24,1)
 * inviteTeam -> (26,0) long user -> (26,0)
 */
public class ServerConnect {

	private static final String TAG = "ServerConnect";
	private static ServerConnect instance;

	private MainActivity mActivity;
	/** RespondMsg or RespondMsgListener by (type << 8 | event). */
	private HashMap<Integer, Object> handlers = new HashMap<Integer, Object>();
	private HashMap<Byte, MessageListener> systemListeners = new HashMap<Byte, MessageListener>();
	/** 0 login server, 1 game server; used on the writer thread only. */
	private Socket[] sockets = new Socket[2];
	/**
	 * One thread keeps requests in call order. It is a daemon, so it never keeps the process
	 * alive.
	 */
	private ExecutorService writer = Executors.newSingleThreadExecutor(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, TAG);
			t.setDaemon(true);
			return t;
		}
	});

	public ServerConnect(MainActivity activity) {
		mActivity = activity;
		instance = this;
	}

	public static ServerConnect getInstance() {
		return instance;
	}

	/**
	 * Synchronized because dispatch reads the maps on the reader threads.
	 */
	public synchronized void registerMsg(byte type, byte event, RespondMsg h) {
		handlers.put((type << 8) | (event & 0xff), h);
	}

	public synchronized void registerMsg(byte type, byte event, RespondMsgListener h) {
		handlers.put((type << 8) | (event & 0xff), h);
	}

	public synchronized void unregisterMsg(byte type, byte event) {
		handlers.remove((type << 8) | (event & 0xff));
	}

	public synchronized void registerSystemMsg(byte type, MessageListener l) {
		systemListeners.put(type, l);
	}

	/** Closes both connections (after the requests already sent). */
	public void setColoseAll() {
		// Queued on the writer, so requests already sent are written before the sockets close.
		writer.execute(new Runnable() {
			public void run() {
				close(0);
				close(1);
			}
		});
	}

	private void close(int c) {
		if (sockets[c] != null) {
			try {
				sockets[c].close();
			} catch (IOException e) {
			}
			sockets[c] = null;
		}
	}

	/** Sends a request; its fields are written as the header says. */
	public void send(int type, int event, Object... fields) {
		// Type 1 goes to the login server and every other type to the game server.
		final int c = type == 1 ? 0 : 1;
		final byte[] b;
		try {
			// Packed on the caller's thread, so the fields are read now. Later changes to a passed
			// Vector or array do not reach the message.
			b = pack(type, event, fields);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		writer.execute(new Runnable() {
			public void run() {
				try {
					// The connection opens lazily. Its reader starts before the first write, and a
					// later send after a close reconnects.
					if (sockets[c] == null) {
						String host = c == 0 ? State.getLoginServerIP() : State.getGameServerIP();
						String port = c == 0 ? State.getLoginServerPort() : State.getGameServerPort();
						sockets[c] = new Socket(host, Integer.parseInt(port));
						read(sockets[c]);
					}
					sockets[c].getOutputStream().write(b);
				} catch (IOException e) {
					Log.e(TAG, "send", e);
					// On a failed write the request is dropped and the socket closed. The next
					// request opens a new one.
					close(c);
				}
			}
		});
	}

	/** One whole message: int length, byte type, byte event, then the fields. */
	public static byte[] pack(int type, int event, Object... fields) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(buf);
		// Room for the length, filled in once the size is known.
		out.writeInt(0);
		out.writeByte(type);
		out.writeByte(event);
		write(out, fields);
		byte[] b = buf.toByteArray();
		// The length leaves out its own 4 bytes. A request with no fields gives n = 2. One with a
		// String "ab" gives 2 + 2 + 2 = 6.
		int n = b.length - 4;
		b[0] = (byte) (n >>> 24);
		b[1] = (byte) (n >>> 16);
		b[2] = (byte) (n >>> 8);
		b[3] = (byte) n;
		return b;
	}

	/**
	 * A field of any other type writes nothing, and a null field is skipped the same way.
	 */
	public static void write(DataOutputStream out, Object... fields) throws IOException {
		for (Object f : fields) {
			if (f instanceof Byte) {
				out.writeByte((Byte) f);
			} else if (f instanceof Short) {
				out.writeShort((Short) f);
			} else if (f instanceof Integer) {
				out.writeInt((Integer) f);
			} else if (f instanceof Long) {
				out.writeLong((Long) f);
			} else if (f instanceof Boolean) {
				out.writeBoolean((Boolean) f);
			} else if (f instanceof String) {
				byte[] s = ((String) f).getBytes("UTF-8");
				// The length counts UTF-8 bytes, not chars. A Chinese character counts as 3.
				out.writeShort(s.length);
				out.write(s);
			} else if (f instanceof byte[]) {
				// Written with no length. The reader must know the size, as with the 32-byte
				// ticket.
				out.write((byte[]) f);
			} else if (f instanceof long[]) {
				for (long l : (long[]) f) {
					out.writeLong(l);
				}
			} else if (f instanceof Collection) {
				// Each element is written by its own type, so a Vector<Long> becomes a run of
				// longs.
				write(out, ((Collection<?>) f).toArray());
			}
		}
	}

	private void read(final Socket socket) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				try {
					InputStream in = new BufferedInputStream(socket.getInputStream());
					while (true) {
						// Each pass reads one whole message. An IOException here ends the loop and
						// the connection.
						InputMessage dis = InputMessage.read(in);
						try {
							// A failing handler is only logged, and reading goes on with the next
							// message.
							dispatch(dis);
						} catch (Exception e) {
							Log.e(TAG, "message " + dis.getMsgType() + "," + dis.getEventType(), e);
						}
					}
				} catch (IOException e) {
					// the connection is closed
					writer.execute(new Runnable() {
						public void run() {
							for (int c = 0; c < sockets.length; c++) {
								if (sockets[c] == socket) {
									close(c);
								}
							}
						}
					});
				}
			}
		}, TAG);
		t.setDaemon(true);
		t.start();
	}

	private void dispatch(InputMessage dis) throws IOException {
		byte type = dis.getMsgType();
		Object h;
		MessageListener l;
		// Only the lookup holds the lock. The handlers run outside it, so they can register or
		// unregister without waiting.
		synchronized (this) {
			h = handlers.get((type << 8) | (dis.getEventType() & 0xff));
			l = systemListeners.get(type);
		}
		// Each consumer gets its own copy, so each reads the payload from its start.
		if (h instanceof RespondMsg) {
			((RespondMsg) h).respondMsg(dis.copy());
		} else if (h instanceof RespondMsgListener) {
			((RespondMsgListener) h).respondMsg(mActivity.gMsgMan.getMessage(dis.copy()));
		}
		if (l != null) {
			l.serverMsgNotify(dis.copy());
		}
		SceneManager sm = SceneManager.getInstance();
		GView[] views = { sm.getCurUI(), sm.getCurScreen(), sm.getMainUI() };
		for (int i = 0; i < views.length; i++) {
			GView v = views[i];
			// Each distinct view is notified once. A view that is both the current UI and the main
			// UI gets the message only as the UI.
			if (v != null && v.getMessageType() == type && (i == 0 || v != views[0]) && (i < 2 || v != views[1])) {
				v.serverMsgNotify(dis.copy());
			}
		}
		// Built from yet another copy. It is null for a type with no GMessage, and then only the
		// InputMessage consumers above get it.
		GMessage m = mActivity.gMsgMan.getMessage(dis.copy());
		if (m != null && views[0] != null) {
			views[0].serverMsgNotify(m);
		}
	}

	public void heartBeat() {
		// No fields, so the whole message is 6 bytes: length 2, type 3, event 8.
		send(3, 8);
	}

	public void enLoginCmd_CS_CheckVersion(String version, byte channel) {
		send(1, 10, version, channel);
	}

	public void sendLogin_sina(String version, String uid, String a, String b) {
		send(1, 0, version, uid, a, b);
	}

	public void sendEnterGame(String platform, int userId, byte[] ticket) {
		// The ticket bytes are written raw with no length. The header gives 32 bytes.
		send(3, 0, platform, userId, ticket);
	}

	public void enGameWorldCmd_EnterPortal(long portal) {
		send(4, 6, portal);
	}

	public void enBuildingCmd_EnterTrainingHall() {
		send(5, 10);
	}

	public void enBuildingCmd_StartTraining() {
		send(5, 11);
	}

	public void enBuildingCmd_TrainingFinishNow() {
		send(5, 26);
	}

	public void enBuildingCmd_Set_AutoTakeRes(boolean auto) {
		send(5, 30, auto);
	}

	public void enBuildingCmd_StartXiWu(long role) {
		send(5, 31, role);
	}

	public void extendPacket() {
		send(6, 3);
	}

	public void PacketUseGoods_Req(long goods, long actor, int count) {
		send(6, 4, goods, actor, count);
	}

	public void PacketDiscardGoods_Req(long goods) {
		send(6, 5, goods);
	}

	public void enPacketCmd_Equip(long goods, long actor, byte subClass) {
		send(6, 6, goods, actor, subClass);
	}

	public void CS_PacketCompose_Req(short goodsId, short num) {
		send(6, 7, goodsId, num);
	}

	public void enPacketCmd_SellGoods(long goods, int num) {
		send(6, 8, goods, num);
	}

	public void enPacketCmd_ChangYinFu(long goods, String text) {
		send(6, 9, goods, text);
	}

	public void enPacketCmd_ActorChangeName(long goods, long actor, String name) {
		send(6, 10, goods, actor, name);
	}

	public void EquipStronger_Req(long actor, long equip, boolean b) {
		send(7, 3, actor, equip, b);
	}

	public void EquipAutoStronger_Req(long actor, long equip, byte level, short num, boolean b) {
		send(7, 4, actor, equip, level, num, b);
	}

	public void EquipInlay_Req(long equip, long gem, byte slot) {
		send(7, 5, equip, gem, slot);
	}

	public void enEquipCmd_SetFacade(long actor, int suit) {
		send(7, 14, actor, suit);
	}

	public void CS_RemoveGem_Req(long equip, byte slot) {
		send(7, 17, equip, slot);
	}

	public void CS_ReplaceGem_Req(long equip, long gem, byte slot) {
		send(7, 18, equip, gem, slot);
	}

	/**
	 * mode 1 is solo and 2 is pair.
	 */
	public void OpenXiuLian(byte mode) {
		send(8, 0, mode);
	}

	public void AlongXiuLian_Req(byte hours, byte n, long[] actors) {
		// n is written as given, then every element of actors. n must equal actors.length for the
		// server to read the right count.
		send(8, 2, hours, n, actors);
	}

	public void cancelAloneXiuLian() {
		send(8, 3);
	}

	public void TwoXiuLian_Req(byte hours, long actor, long friend) {
		send(8, 6, hours, actor, friend);
	}

	public void CancelTwoXiuLian_Req() {
		send(8, 7);
	}

	public void CS_enXiuLianCmd_DesPriceSynWelfare() {
		send(8, 17);
	}

	public void addFriend(String name) {
		send(10, 0, name);
	}

	public void viewFriend() {
		send(10, 2);
	}

	public void enFriendCmd_ViewUserInfo(long user) {
		send(10, 8, user);
	}

	public void enTalkCmd_Private(long to, String text) {
		send(12, 0, to, text);
	}

	public void enTalkCmd_WorldTalk(String text) {
		send(12, 1, text);
	}

	public void enTalkCmd_WorldViewItem(byte kind, long id) {
		send(12, 2, kind, id);
	}

	public void enTalkCmd_FactionTalk(String text) {
		send(12, 3, text);
	}

	public void enTalkCmd_ViewGoodsSuperLink(long goods) {
		send(12, 13, goods);
	}

	public void enTalkCmd_Team(String text) {
		send(12, 20, text);
	}

	public void enTalkCmd_ViewSynInfo(short syn) {
		send(12, 22, syn);
	}

	public void CreateFaction(String name) {
		send(15, 0, name);
	}

	public void ApplyFaction(short syn) {
		send(15, 1, syn);
	}

	public void FactionViewList(short start, short end) {
		send(15, 2, start, end);
	}

	public void FactionMenberListAll() {
		send(15, 3);
	}

	public void ViewFactionApplyList() {
		send(15, 4);
	}

	public void RenMianFactionMember(byte position, long member, String name) {
		send(15, 5, position, member, name);
	}

	public void InviteUser(String name) {
		send(15, 6, name);
	}

	public void AllowAllorJoin(Vector<Long> users) {
		// The count is cast to short before the longs, so a list over 32767 users is written with
		// a wrong count.
		send(15, 7, (short) users.size(), users);
	}

	public void RefucusAllJoin(Vector<Long> users) {
		send(15, 8, (short) users.size(), users);
	}

	public void ExitFaction() {
		send(15, 9);
	}

	public void ViewFactionShop(byte category) {
		send(15, 10, category);
	}

	public void _BuyFactionGoods(short goods) {
		send(15, 11, goods);
	}

	public void ViewFctionMagic() {
		send(15, 12);
	}

	public void LearnFctionMagic(short magic) {
		send(15, 13, magic);
	}

	public void EnterSyn() {
		send(15, 14);
	}

	public void OpenFactionCombat() {
		send(15, 15);
	}

	public void EnterFactionCombat(byte difficulty) {
		send(15, 16, difficulty);
	}

	public void CS_ZhaoMuSynMember() {
		send(15, 18);
	}

	public void ViewFctionFuli() {
		send(15, 20);
	}

	public void ResetSynCombat() {
		send(15, 21);
	}

	public void enSyndicateCmd_ViewSynFuBenDropGoods(short map) {
		send(15, 22, map);
	}

	public void enSyndicateCmd_SynFuBenAutoCombat() {
		send(15, 24);
	}

	public void enSyndicateCmd_OpenSynWar() {
		send(15, 25);
	}

	public void enSyndicateCmd_OpenDeclareWar() {
		send(15, 26);
	}

	public void enSyndicateCmd_DeclareWar(short syn) {
		send(15, 27, syn);
	}

	public void enSyndicateCmd_AcceptDeclareWar(short syn) {
		send(15, 28, syn);
	}

	public void enSyndicateCmd_RefuseDeclareWar(short syn) {
		send(15, 29, syn);
	}

	public void enSyndicateCmd_EnterSynWar() {
		send(15, 30);
	}

	public void enSyndicateCmd_BuyCombatNum() {
		send(15, 31);
	}

	public void enSyndicateCmd_SynWarCombat(long user) {
		send(15, 32, user);
	}

	public void enSyndicateCmd_ChangeSynMsg(String notice) {
		send(15, 33, notice);
	}

	public void enSyndicateCmd_GetSynWarData() {
		send(15, 34);
	}

	public void CS_SynFuBenBossInfo(byte difficulty) {
		send(15, 36, difficulty);
	}

	public void enTalismanWorldCmd_Open() {
		send(17, 0);
	}

	public void enTalismanWorldCmd_EnterTW(byte b) {
		send(17, 1, b);
	}

	public void enTalismanWorldCmd_Combat(long monster, byte level, byte floor) {
		send(17, 2, monster, level, floor);
	}

	public void enTalismanWorldCmd_GetTWInfo(byte level, byte floor) {
		send(17, 3, level, floor);
	}

	public void enTalismanWorldCmd_CancelWait() {
		send(17, 5);
	}

	public void enMainUICmd_EnterGodSwordFuBen(long sword, byte floor) {
		send(18, 6, sword, floor);
	}

	public void enMainUICmd_OpenGodSword() {
		send(18, 8);
	}

	public void enDouFaCmd_OpenDouFa() {
		send(19, 1);
	}

	public void enDouFaCmd_QieCuo(String name) {
		send(19, 2, name);
	}

	public void enDouFaCmd_DouFaCombat(long user) {
		send(19, 3, user);
	}

	public void enDouFaCmd_QieCuoBattle(long user) {
		send(19, 5, user);
	}

	public void enDouFaCmd_OpenQieCuo() {
		send(19, 7);
	}

	public void enDouFaCmd_Flush_DouFa() {
		send(19, 9);
	}

	public void enDouFaCmd_Flush_QieCuo() {
		send(19, 10);
	}

	public void enDouFaCmd_FlushMyChallenge() {
		send(19, 12);
	}

	public void enDouFaCmd_ViewLvGroup(byte rankType, int start, int count) {
		send(19, 13, rankType, start, count);
	}

	public void enDouFaCmd_ChallengeForward(byte group, byte tier) {
		send(19, 16, group, tier);
	}

	public void enDouFaCmd_OpenDuoBao() {
		send(19, 17);
	}

	public void enDouFaCmd_CancelDuoBao() {
		send(19, 18);
	}

	public void enDouFaCmd_JoinDuoBaoZhan() {
		send(19, 20);
	}

	public void enDouFaCmd_FlushChallengeRecord() {
		send(19, 22);
	}

	public void enDouFaCmd_BuyCombatNum() {
		send(19, 27);
	}

	public void enRankCmd_ClickUser(long user) {
		send(24, 1, user);
	}

	public void inviteTeam(long user) {
		send(26, 0, user);
	}
}
