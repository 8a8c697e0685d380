package com.daldatec.game.activity;

/**
 * Optional hook on MainActivity (field as): when something sets it, it is told of resume and of
 * the screen turning to portrait (shuPin) or landscape (hengPin).
 */
public interface ActivityState {

	/**
	 * Named after Activity.onResume; the four methods have no return values.
	 */
	public void onResume();

	/**
	 * Named after Activity.onPostResume, which Android runs after onResume.
	 */
	public void onPostResume();

	public void shuPin();

	public void hengPin();
}
