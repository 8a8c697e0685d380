package com.daldatec.game.net;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One message from a server: its type and event byte and a reader over its payload. Every
 * consumer gets its own InputMessage over the same payload bytes (see ServerConnect).
 * Wire format (big-endian, UTF-8): int length (bytes that follow), byte type, byte event, payload.
 * The label of each read names the field (for the log only).
 */
public class InputMessage {

	private byte type;
	private byte event;
	private byte[] payload;
	private DataInputStream dis;

	public InputMessage(byte type, byte event, byte[] payload) {
		this.type = type;
		this.event = event;
		this.payload = payload;
		// The payload array is shared, not copied; each InputMessage keeps its own read position
		// over it.
		dis = new DataInputStream(new ByteArrayInputStream(payload));
	}

	/** Reads one whole message from a connection. */
	public static InputMessage read(InputStream in) throws IOException {
		DataInputStream din = new DataInputStream(in);
		int length = din.readInt();
		byte type = din.readByte();
		byte event = din.readByte();
		// length counts the type and event bytes, so the payload is length - 2. For example,
		// length 6 gives 4 payload bytes. A length below 2 throws NegativeArraySizeException.
		byte[] payload = new byte[length - 2];
		// Blocks until the whole payload has come, or throws EOFException if the stream ends
		// first.
		din.readFully(payload);
		return new InputMessage(type, event, payload);
	}

	/** A new reader over the same message, from its start. */
	public InputMessage copy() {
		return new InputMessage(type, event, payload);
	}

	public byte getMsgType() {
		return type;
	}

	public byte getEventType() {
		return event;
	}

	public byte readByte(String label) throws IOException {
		return dis.readByte();
	}

	public short readShort(String label) throws IOException {
		return dis.readShort();
	}

	public int readInt(String label) throws IOException {
		return dis.readInt();
	}

	public long readLong(String label) throws IOException {
		return dis.readLong();
	}

	public boolean readBoolean(String label) throws IOException {
		return dis.readBoolean();
	}

	/** A fixed field of len bytes, zero-padded; the text ends at the first zero. */
	public String readString(int len, String label) throws IOException {
		byte[] b = new byte[len];
		dis.readFully(b);
		int n = 0;
		// With len 18 and "abc" followed by zeros, this gives "abc". With no zero byte, all len
		// bytes are text.
		while (n < len && b[n] != 0) {
			n++;
		}
		return new String(b, 0, n, "UTF-8");
	}

	/** A short byte length, then the bytes. */
	public String readCharArray(String label) throws IOException {
		// The length is a signed short, and exactly that many bytes are then read.
		byte[] b = new byte[dis.readShort()];
		dis.readFully(b);
		return new String(b, "UTF-8");
	}

	public int read(byte[] buf) throws IOException {
		// Always fills buf, so the return is buf.length; throws EOFException if fewer bytes
		// remain.
		dis.readFully(buf);
		return buf.length;
	}
}
