package com.dorrotec.sim3g.android.updater;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
