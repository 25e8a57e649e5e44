package com.dorrotec.sim3g.view.util;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
