// Stand-in part (for the game servers that no registry serves): writes the payload of a reply in
// the client's wire format; the framing is ServerConnect.pack, the same code the client uses.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import com.daldatec.game.ui.ServerConnect;

public class Msg {
	private final ByteArrayOutputStream buf = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(buf);

	public Msg writeByte(int v) throws IOException {
		out.writeByte(v);
		return this;
	}

	public Msg writeShort(int v) throws IOException {
		out.writeShort(v);
		return this;
	}

	public Msg writeInt(int v) throws IOException {
		out.writeInt(v);
		return this;
	}

	public Msg writeLong(long v) throws IOException {
		out.writeLong(v);
		return this;
	}

	public Msg writeBoolean(boolean v) throws IOException {
		out.writeBoolean(v);
		return this;
	}

	/** A fixed field of len bytes (InputMessage.readString(len, ..)): the UTF-8 text, zero-padded. */
	public Msg writeString(String s, int len) throws IOException {
		byte[] field = new byte[len];
		byte[] b = s.getBytes("UTF-8");
		System.arraycopy(b, 0, field, 0, Math.min(b.length, len));
		out.write(field);
		return this;
	}

	/** A short byte length and the UTF-8 bytes (InputMessage.readCharArray). */
	public Msg writeCharArray(String s) throws IOException {
		ServerConnect.write(out, s);
		return this;
	}

	public Msg write(byte[] b) throws IOException {
		out.write(b);
		return this;
	}

	/** The whole message (type, event) with this payload. */
	public byte[] pack(int type, int event) throws IOException {
		return ServerConnect.pack(type, event, buf.toByteArray());
	}
}
