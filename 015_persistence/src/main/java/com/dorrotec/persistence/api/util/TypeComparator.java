/*
 * Equality helpers overloaded by type. For boxed and object types two nulls are equal and a single
 * null is not; primitives compare with ==.
 */
package com.dorrotec.persistence.api.util;

import com.dorrotec.entity.api.IPrimaryKey;

import java.math.BigDecimal;
import java.util.Date;

public class TypeComparator {

	public static boolean iguais(byte[] um, byte[] dois) {
		return false;
	}

	public static boolean iguais(byte um, byte dois) {
		return um == dois;
	}

	public static boolean iguais(Byte um, Byte dois) {
		if (um == null) {
			return dois == null;
		}
		return um.equals(dois);
	}

	public static boolean iguais(long um, long dois) {
		return um == dois;
	}

	public static boolean iguais(Long um, Long dois) {
		if (um == null) {
			return dois == null;
		}
		return um.equals(dois);
	}

	public static boolean iguais(String um, String dois) {
		if (um == null) {
			return dois == null;
		}
		return um.equals(dois);
	}

	public static boolean iguais(BigDecimal um, BigDecimal dois) {
		if (um == null) {
			return dois == null;
		}
		return um.equals(dois);
	}

	public static boolean iguais(Date um, Date dois) {
		if (um == null) {
			return dois == null;
		}
		return um.equals(dois);
	}

	/**
	 * Keys compare by getPK alone, so two distinct objects with the same pk are equal.
	 */
	public static boolean iguais(IPrimaryKey um, IPrimaryKey dois) {
		if (um == null) {
			return dois == null;
		}
		return dois != null && um.getPK() == dois.getPK();
	}

	// idlazy is the pk of the old reference when it has not been loaded
	public static boolean iguais(IPrimaryKey velho, IPrimaryKey novo, long idlazy) {

		// A missing new reference is equal only if the old one is absent and idlazy is 0. A new
		// key with pk 0 always differs. If the old one is unloaded, idlazy must match, so idlazy 7
		// and new pk 7 are equal; otherwise the pks are compared.
		boolean iguais = true;
		if (novo == null) {
			iguais = velho == null && idlazy == 0;
		} else if (novo.getPK() == 0) {
			iguais = false;
		} else if (velho == null) {
			iguais = idlazy == novo.getPK();
		} else {
			iguais = velho.getPK() == novo.getPK();
		}

		return iguais;
	}
}
