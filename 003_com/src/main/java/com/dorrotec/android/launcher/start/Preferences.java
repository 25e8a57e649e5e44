/*
 * Wraps one named SharedPreferences file in static typed put and get helpers, so any class can
 * read or write settings without holding a Context. Every method looks the file up again through
 * the static applicationContext, which must be assigned first, as WSApplication.onCreate does.
 * Writers open an editor, set or remove one key and call apply. Readers return the stored value or
 * the supplied default. The key constants name the entries that the rest of the program shares.
 */
package com.dorrotec.android.launcher.start;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class Preferences {

	/**
	 * Name of the preferences file. Every helper opens this same file in private mode, which is
	 * mode 0.
	 */
	private static String PREFERENCES_NAME = "com.dorrotec.sim3g";

	public static final String ID_USUARIO_LOGADO = "idUsuario";
	public static final String SENHA_DE_LOGIN = "senhaDeLogin";
	public static final String CHAVE_LICENCA_TEMPORARIA = "licencaTemporaria";
	public static final String DATE_LAST_SYNC = "dateLastSync";
	public static final String SYNC_IMAGE = "sim3g.syncImage";
	public static final String SYNC_DASH = "sim3g.syncDash";
	public static final String ID_SEGMENTO = "idSegmento";
	public static final String FECHAR_APLICACAO = "fecharAplicacao";
	public static final String PROFILE = "profile";
	public static final String SERIAL = "serial";

    /**
     * Assigned in WSApplication.onCreate before its first read. Any helper called while this is
     * still null fails with a NullPointerException.
     */
    public static Context applicationContext;
	
	public static void putBoolean(String key, boolean value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean(key, value);
		// apply updates the in-memory copy at once and writes to disk in the background. A read
		// right after sees the new value, but a process kill soon after can lose the write.
		editor.apply();
	}

	public static void putFloat(String key, float value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putFloat(key, value);
		editor.apply();
	}

	public static void putInt(String key, int value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	public static void putLong(String key, long value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putLong(key, value);
		editor.apply();
	}

	public static void putString(String key, String value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * Despite the name, this stores a Set, so duplicates collapse and order is not kept.
	 * getStringList also returns a Set.
	 */
	public static void putStringList(String key, Set<String> value) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putStringSet(key, value);
		editor.apply();
	}

	/**
	 * Reading a key that was stored with another type throws ClassCastException instead of
	 * returning the default.
	 */
	public static boolean getBoolean(String key, boolean defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getBoolean(key, defaultValue);
	}

	public static float getFloat(String key, float defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getFloat(key, defaultValue);
	}

	public static int getInt(String key, int defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getInt(key, defaultValue);
	}

	public static long getLong(String key, long defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getLong(key, defaultValue);
	}

	public static String getString(String key, String defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getString(key, defaultValue);
	}

	public static Set<String> getStringList(String key, Set<String> defaultValue) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.getStringSet(key, defaultValue);
	}

	public static boolean contains(String key) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		return settings.contains(key);
	}
	
	public static void removeBykey(String key) {
		SharedPreferences settings = applicationContext.getSharedPreferences(PREFERENCES_NAME, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.remove(key);
		editor.apply();
	}
}
