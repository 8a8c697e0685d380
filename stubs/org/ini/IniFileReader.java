/*
 * Stand-in for the small INI library that the game uses (org.ini); no registry serves it.
 */
package org.ini;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads INI text (UTF-8) into an IniFile: "[name]" starts a section, "name = value" adds an item
 * (items before the first section go to a section named ""), lines starting with ';' or '#' and
 * empty lines are skipped.
 */
public class IniFileReader {
	private final IniFile ini;
	private final InputStream in;

	public IniFileReader(IniFile ini, InputStream in) {
		this.ini = ini;
		this.in = in;
	}

	public void read() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		IniSection section = null;
		String line;
		while ((line = reader.readLine()) != null) {
			line = line.trim();
			if (line.length() == 0 || line.startsWith(";") || line.startsWith("#")) {
				continue;
			}
			if (line.startsWith("[") && line.endsWith("]")) {
				section = ini.addSection(line.substring(1, line.length() - 1).trim());
			} else if (line.indexOf('=') > 0) {
				if (section == null) {
					section = ini.addSection("");
				}
				int pos = line.indexOf('=');
				section.getItems().add(new IniItem(line.substring(0, pos).trim(), line.substring(pos + 1).trim()));
			}
		}
		reader.close();
	}
}
