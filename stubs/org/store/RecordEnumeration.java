/*
 * Stand-in for the record store (RMS) port that the game uses (org.store, the MIDP
 * javax.microedition.rms API under another package); no registry serves it.
 */
package org.store;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The records of a store as they were when enumerateRecords was called, in record id order (no
 * filter, no comparator, never kept updated). It stays readable after the store is closed.
 */
public class RecordEnumeration {
	private final List<Map.Entry<Integer, byte[]>> records;
	private int next;

	RecordEnumeration(Map<Integer, byte[]> records) {
		this.records = new ArrayList<Map.Entry<Integer, byte[]>>(records.entrySet());
	}

	public int numRecords() {
		return records.size();
	}

	public boolean hasNextElement() {
		return next < records.size();
	}

	/**
	 * Past the end this throws IndexOutOfBoundsException, not MIDP's InvalidRecordIDException.
	 */
	public byte[] nextRecord() {
		return records.get(next++).getValue().clone();
	}

	public int nextRecordId() {
		return records.get(next++).getKey();
	}
}
