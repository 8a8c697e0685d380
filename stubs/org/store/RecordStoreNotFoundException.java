/*
 * Stand-in for the record store (RMS) port that the game uses (org.store, the MIDP
 * javax.microedition.rms API under another package); no registry serves it.
 */
package org.store;

/**
 * The named record store does not exist.
 */
public class RecordStoreNotFoundException extends RecordStoreException {

	public RecordStoreNotFoundException(String message) {
		super(message);
	}
}
