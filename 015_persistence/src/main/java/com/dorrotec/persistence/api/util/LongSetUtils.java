/*
 * Set helpers over primary keys. intersecao builds a new HashSet of the keys found in both sets,
 * and intersects stops at the first shared key; both iterate the first set.
 */
package com.dorrotec.persistence.api.util;

import java.util.HashSet;
import java.util.Set;

public class LongSetUtils {

	public static Set<Long> intersecao(Set<Long> pkSet1, Set<Long> pkSet2) {
		HashSet<Long> resultado = new HashSet<>();
		for (Long pk : pkSet1) {
			if (pkSet2.contains(pk)) {
				resultado.add(pk);
			}
		}
		return resultado;
	}

	public static boolean intersects(Set<Long> pkSet1, Set<Long> pkSet2) {
		boolean z;
		for (Long pk : pkSet1) {
			if (pkSet2.contains(pk)) {
				z = true;
				return z;
			}
		}
		z = false;
		return z;
	}

}
