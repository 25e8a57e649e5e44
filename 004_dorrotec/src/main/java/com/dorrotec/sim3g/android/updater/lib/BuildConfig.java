package com.dorrotec.sim3g.android.updater.lib;

public final class BuildConfig {
	public final static boolean DEBUG = Boolean.parseBoolean("true");
}
