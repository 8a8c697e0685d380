package com.daldatec.game.data;

/**
 * One row of Config_clientcommon_Vip.csv; row n is VIP level n. Columns: 0 level,
 * 1 xllq_percentage, 2 qh_percentage, 3 dbsw_value, 4 bzsw_value, 5 bp_zd_num, 6 ry_num,
 * 7 ry_gain, 8 lg_num, 9 isZCBS (0 or 1).
 */
public class VipData {
	public int xllq_percentage;
	public int qh_percentage;
	public int dbsw_value;
	public int bzsw_value;
	public int bp_zd_num;
	public int ry_num;
	public int ry_gain;
	public int lg_num;
	public boolean isZCBS;

	public void init(String[] row) {
		// Column 0, the level, is skipped: the row's position gives the level.
		xllq_percentage = Integer.parseInt(row[1]);
		qh_percentage = Integer.parseInt(row[2]);
		dbsw_value = Integer.parseInt(row[3]);
		bzsw_value = Integer.parseInt(row[4]);
		bp_zd_num = Integer.parseInt(row[5]);
		ry_num = Integer.parseInt(row[6]);
		ry_gain = Integer.parseInt(row[7]);
		lg_num = Integer.parseInt(row[8]);
		// Any non-zero value counts as true, not just 1.
		isZCBS = Integer.parseInt(row[9]) != 0;
	}
}
