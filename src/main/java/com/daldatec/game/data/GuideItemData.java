package com.daldatec.game.data;

/**
 * One row of the guide item table: columns 0 id, 1 task_id, 2 buzhou (the line of the
 * task's guide script).
 */
public class GuideItemData {
	public int id;
	public int task_id;
	public int buzhou;

	public void init(String[] row) {
		// Integer.parseInt throws NumberFormatException on a blank or non-numeric cell.
		id = Integer.parseInt(row[0]);
		task_id = Integer.parseInt(row[1]);
		buzhou = Integer.parseInt(row[2]);
	}
}
