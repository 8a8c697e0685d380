/*
 * Stand-in for the small INI library that the game uses (org.ini); no registry serves it.
 */
package org.ini;

/**
 * One "name = value" line of an INI file.
 */
public class IniItem {
	private final String name;
	private final String value;

	public IniItem(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
