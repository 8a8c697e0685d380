/*
 * Stand-in for the CSV reader package that the game uses (org.opencsv, a repackaged opencsv); it
 * hands on to the served opencsv (com.opencsv:opencsv).
 */
package org.opencsv;

import java.io.Reader;

/**
 * Reads CSV: separator ',', quote '"', quoted cells may span lines.
 */
public class CSVReader extends com.opencsv.CSVReader {

	public CSVReader(Reader reader) {
		super(reader);
	}
}
