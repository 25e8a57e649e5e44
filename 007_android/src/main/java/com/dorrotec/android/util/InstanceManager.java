/*
 * A process-wide map from a string key to one shared object: putting a key again replaces the
 * stored object and returns the new one, and an unknown key gives null.
 */
package com.dorrotec.android.util;

import java.util.HashMap;

public class InstanceManager {

	final static HashMap<String, Object> instancias = new HashMap<String, Object>();

	public static Object getInstancia(String clazz) {
		return instancias.containsKey(clazz) ? instancias.get(clazz) : null;
	}

	public static Object putInstancia(String clazz, Object ob) {
		instancias.put(clazz, ob);
		return ob;
	}
}
