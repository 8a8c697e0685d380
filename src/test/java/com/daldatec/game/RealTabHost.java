package com.daldatec.game;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Lets the framework's own TabHost run (Robolectric's default shadow lays every page out at once). */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {
	/**
	 * With no methods, this shadow lets TabSpec's framework code run as well.
	 */
	@Implements(TabHost.TabSpec.class)
	public static class RealTabSpec {
	}
}
