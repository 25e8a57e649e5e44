package com.dorrotec.sim3g.instalador.android.lib;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
