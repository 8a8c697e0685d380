package com.daldatec.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daldatec.game.activity.MainActivity;
import com.daldatec.game.data.GameData;
import com.daldatec.game.data.RespondMsg;
import com.daldatec.game.net.InputMessage;
import com.daldatec.game.ui.EnterGame;
import com.daldatec.game.ui.Start;
import com.garrolin.game.activity.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.HttpStandIn;
import standin.Msg;

/** The rules the start rests on: framing and dispatch of a reply, RMS overwrite, the CSV loaders on the shipped files. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class RulesTest {
	@Test
	public void framingKeepsEachFieldAndTheNextMessage() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The fields are written in this order and packed as message type 4, event 2; the reads
		// below must use the same order and the same string length of 18.
		out.write(new Msg().writeString("名字", 18).writeCharArray("é").writeLong(-2).writeBoolean(true).pack(4, 2));
		// A second message right behind the first shows that read() stops at the first message's
		// end and leaves the next one intact.
		out.write(new Msg().writeShort(7).pack(1, 9));
		ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
		InputMessage m = InputMessage.read(in);
		assertEquals("4,2 名字 é -2 true", m.getMsgType() + "," + m.getEventType() + " " + m.readString(18, "")
				+ " " + m.readCharArray("") + " " + m.readLong("") + " " + m.readBoolean(""));
		m = InputMessage.read(in);
		assertEquals("1,9 7", m.getMsgType() + "," + m.getEventType() + " " + m.readShort(""));
	}

	/** A reply with a handler and a screen of its type: each reads the whole payload. */
	@Test
	public void eachConsumerReadsTheWholeReply() throws Exception {
		Driver d = new Driver();
		try {
			started(d);
			List<String> read = new ArrayList<String>();
			// The handler reads a short, a byte and an 18-long string and expects 3, 1 and Server
			// 1, while the screen still ends up with 3 servers, so neither reader may starve the
			// other of the payload.
			MainActivity.gServer.registerMsg((byte) 1, (byte) 3, (RespondMsg) dis -> {
				read.add(dis.readShort("") + " " + dis.readByte("") + " " + dis.readString(18, ""));
			});
			d.tap(R.id.button4);
			d.waitForUI(EnterGame.class);
			assertEquals("[3 1 Server 1]", read.toString());
			assertEquals(3, d.activity.gData.serverDataList.length);
		} finally {
			d.stop();
		}
	}

	@Test
	public void aSavedSettingOverwritesTheOldOne() throws Exception {
		Driver d = new Driver();
		try {
			GameData data = d.launch().activity.gData;
			data.saveMute(true);
			data.saveMute(false);
			assertFalse(data.getMute());
		} finally {
			d.stop();
		}
	}

	@Test
	public void theLoadersReadTheShippedFiles() throws Exception {
		Driver d = new Driver();
		try {
			GameData data = started(d).activity.gData;
			List<String> exp = lines("Config_client_ActorLevel.csv");
			// The CSV's first line is a header, hence size minus one; in the last row, column 0 is
			// the level key and column 1 its exp.
			assertEquals(exp.size() - 1, data.hConfigExp.size());
			String[] last = exp.get(exp.size() - 1).split(",");
			assertEquals(Integer.parseInt(last[1]), data.hConfigExp.get(Byte.valueOf(last[0])).exp);
			List<String> maps = lines("Config_client_Map.csv");
			String[] map = maps.get(1).split(",");
			assertEquals(maps.size() - 1, data.hConfigMap.size());
			assertEquals(map[1], data.hConfigMap.get(Short.valueOf(map[0])).filePath);
		} finally {
			d.stop();
		}
	}

	private static Driver started(Driver d) {
		d.launch().waitForUI(Start.class);
		d.waitFor("resources updated", () -> d.activity.gData.getUpdateResOk());
		return d;
	}

	private static List<String> lines(String name) throws Exception {
		// HttpStandIn.www is the folder the resource update fetches from, as StartTest shows by
		// pointing it elsewhere; its files are decoded as GBK.
		return Files.readAllLines(new File(HttpStandIn.www, name).toPath(), Charset.forName("GBK"));
	}
}
