/*
 * Stand-in for the record store (RMS) port that the game uses (org.store, the MIDP
 * javax.microedition.rms API under another package); no registry serves it.
 */
package org.store;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import com.daldatec.game.activity.MainActivity;

/**
 * A record store: numbered byte records, kept as one file of the same name in the folder "rms" of
 * the app's files dir (int count, then per record int id, int length, bytes). Every change is
 * written at once. A new record gets the highest id in the store plus one (1 in an empty store);
 * unlike MIDP, ids are thus used again, so a setting that is deleted and stored again is record 1
 * again, where GameData.getRmsData looks for it.
 */
public class RecordStore {
	private final File file;
	private final TreeMap<Integer, byte[]> records = new TreeMap<Integer, byte[]>();

	private RecordStore(File file) {
		this.file = file;
	}

	private static File dir() {
		File dir = new File(MainActivity.getActivity().getFilesDir(), "rms");
		dir.mkdirs();
		return dir;
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary) throws RecordStoreException {
		RecordStore store = new RecordStore(new File(dir(), name));
		if (store.file.exists()) {
			store.read();
		} else if (createIfNecessary) {
			store.write();
		} else {
			throw new RecordStoreNotFoundException(name);
		}
		return store;
	}

	public static RecordStore openRecordStore(String name, boolean createIfNecessary, int authmode, boolean writable)
			throws RecordStoreException {
		return openRecordStore(name, createIfNecessary);
	}

	/** @return the names of all stores, or null when there is none */
	public static String[] listRecordStores() {
		String[] names = dir().list();
		return (names == null || names.length == 0) ? null : names;
	}

	public static void deleteRecordStore(String name) throws RecordStoreException {
		if (!new File(dir(), name).delete()) {
			throw new RecordStoreNotFoundException(name);
		}
	}

	public int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		int id = getNextRecordID();
		// Null data fails here even when numBytes is 0, which MIDP addRecord accepts.
		setRecord(id, data, offset, numBytes);
		return id;
	}

	/**
	 * An id that is not in the store is created here; MIDP throws InvalidRecordIDException.
	 */
	public void setRecord(int id, byte[] data, int offset, int numBytes) throws RecordStoreException {
		byte[] record = new byte[numBytes];
		System.arraycopy(data, offset, record, 0, numBytes);
		records.put(id, record);
		write();
	}

	public byte[] getRecord(int id) throws RecordStoreException {
		byte[] record = records.get(id);
		if (record == null) {
			throw new RecordStoreException("no record " + id + " in " + file.getName());
		}
		return record.clone();
	}

	public void deleteRecord(int id) throws RecordStoreException {
		if (records.remove(id) == null) {
			throw new RecordStoreException("no record " + id + " in " + file.getName());
		}
		write();
	}

	public int getNumRecords() {
		return records.size();
	}

	public int getNextRecordID() {
		return records.isEmpty() ? 1 : records.lastKey() + 1;
	}

	public int getSize() {
		return (int) file.length();
	}

	public RecordEnumeration enumerateRecords(Object filter, Object comparator, boolean keepUpdated) {
		return new RecordEnumeration(records);
	}

	/**
	 * This does nothing, so the store stays usable; in MIDP, later calls throw
	 * RecordStoreNotOpenException.
	 */
	public void closeRecordStore() {
	}

	private void read() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				for (int n = in.readInt(); n > 0; n--) {
					int id = in.readInt();
					byte[] record = new byte[in.readInt()];
					in.readFully(record);
					records.put(id, record);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	private void write() throws RecordStoreException {
		try {
			DataOutputStream out = new DataOutputStream(new FileOutputStream(file));
			try {
				out.writeInt(records.size());
				for (Map.Entry<Integer, byte[]> r : records.entrySet()) {
					out.writeInt(r.getKey());
					out.writeInt(r.getValue().length);
					out.write(r.getValue());
				}
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}
}
