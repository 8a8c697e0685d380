/*
 * Stand-in for the small INI library that the game uses (org.ini); no registry serves it.
 */
package org.ini;

/**
 * The sections of an INI file, in file order.
 */
public interface IniFile {

	int getNumberOfSections();

	IniSection getSection(int index);

	/** Adds a new section at the end and returns it. */
	IniSection addSection(String name);
}
