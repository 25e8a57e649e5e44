package com.dorrotec.sim3g.modulo.atendimentov2.android.api.util;

import java.util.HashMap;

/**
 * Esta classe gerencia as instancias criadas.
 */
public class InstanceManager {

	/**
	 * One process-wide map. Entries stay until the same key is put again.
	 */
	static final HashMap<String, Object> instancias = new HashMap<String, Object>();

	/**
	 * Retorna uma instancia existente.
	 */
	public static Object getInstancia(String clazz) {
		// Returns null both for a missing key and for a stored null.
		return instancias.containsKey(clazz) ? instancias.get(clazz) : null;
	}

	/**
	 * Registra uma instancia no mapa e a retorna.
	 */
	public static Object putInstancia(String clazz, Object ob) {
		// An existing key is replaced.
		instancias.put(clazz, ob);
		return ob;
	}

}
