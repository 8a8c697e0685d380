/*
 * Stand-in for the small INI library that the game uses (org.ini); no registry serves it.
 */
package org.ini;

import java.util.ArrayList;
import java.util.List;

/**
 * An INI file held in memory. Names keep the case they have in the file.
 */
public class BasicIniFile implements IniFile {
	private final List<IniSection> sections = new ArrayList<IniSection>();

	/** @param caseSensitive whether names are told apart by case; this stand-in looks up no names */
	public BasicIniFile(boolean caseSensitive) {
	}

	public int getNumberOfSections() {
		return sections.size();
	}

	public IniSection getSection(int index) {
		return sections.get(index);
	}

	public IniSection addSection(String name) {
		IniSection section = new IniSection(name);
		sections.add(section);
		return section;
	}
}
