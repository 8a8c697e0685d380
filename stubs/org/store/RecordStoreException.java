/*
 * Stand-in for the record store (RMS) port that the game uses (org.store, the MIDP
 * javax.microedition.rms API under another package); no registry serves it.
 */
package org.store;

/**
 * A record store operation failed.
 */
public class RecordStoreException extends Exception {

	public RecordStoreException(String message) {
		super(message);
	}
}
