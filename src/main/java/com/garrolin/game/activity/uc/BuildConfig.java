package com.garrolin.game.activity.uc;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
