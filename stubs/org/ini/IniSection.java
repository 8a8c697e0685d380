/*
 * Stand-in for the small INI library that the game uses (org.ini); no registry serves it.
 */
package org.ini;

import java.util.ArrayList;
import java.util.List;

/**
 * One [section] of an INI file and its items, in file order.
 */
public class IniSection {
	private final String name;
	private final List<IniItem> items = new ArrayList<IniItem>();

	public IniSection(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public List<IniItem> getItems() {
		return items;
	}
}
