package com.dorrotec.util.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe utilitaria para Maps.
 */
public class MapUtils {

	/**
	 * Retorna um novo mapa com as entradas ordenadas pelo valor, em ordem crescente ou
	 * decrescente. Valores nulos ficam por último.
	 */
	public static <K, V extends Comparable<? super V>> Map<K, V> sortMapByValue(Map<K, V> map, final boolean crescente) {
		List<Map.Entry<K, V>> entradas = new ArrayList<Map.Entry<K, V>>(map.entrySet());
		Collections.sort(entradas, new Comparator<Map.Entry<K, V>>() {
			@Override
			public int compare(Map.Entry<K, V> e1, Map.Entry<K, V> e2) {
				V v1 = e1.getValue();
				V v2 = e2.getValue();
				if (v1 == null || v2 == null) {
					return v1 == v2 ? 0 : (v1 == null ? 1 : -1);
				}
				return crescente ? v1.compareTo(v2) : v2.compareTo(v1);
			}
		});
		Map<K, V> ordenado = new LinkedHashMap<K, V>();
		for (Map.Entry<K, V> entrada : entradas) {
			ordenado.put(entrada.getKey(), entrada.getValue());
		}
		return ordenado;
	}
}
