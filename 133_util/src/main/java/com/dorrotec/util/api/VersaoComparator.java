/*
 * Compares version strings by their numeric parts. When the numbers match, a SNAPSHOT version
 * sorts before a release. Otherwise the parts are compared left to right as longs, and if all
 * shared parts are equal, the version with more parts is greater.
 */
package com.dorrotec.util.api;

import java.util.Comparator;

public class VersaoComparator implements Comparator<String> {
	@Override
		public int compare(String o1, String o2) {
		// Each run of non-digits becomes a single "." so the numeric parts stay separate, e.g.
		// "1.10" keeps the parts 1 and 10, and "1.2.0" differs from "1.20".
		String versao1 = o1.trim().replaceAll("\\D+", ".").replaceAll("^\\.|\\.$", "");
		String versao2 = o2.trim().replaceAll("\\D+", ".").replaceAll("^\\.|\\.$", "");
		
		int compare = 0;
		//teste para snapshot
		if (versao1.equals(versao2)) {
			boolean isVersao1Snapshot = false;
			boolean isVersao2Snapshot = false;
			if (o1.contains("SNAPSHOT")) {
				isVersao1Snapshot = true;
			}
			if (o2.contains("SNAPSHOT")) {
				isVersao2Snapshot = true;
			}
			if (isVersao1Snapshot != isVersao2Snapshot) {
				compare = isVersao1Snapshot ? -1 : 1;
				return compare;
			}
		}

		String[] ver1 = versao1.split("\\D");
		String[] ver2 = versao2.split("\\D");

		//Setando o retorno default
		int retorno = 0;
		boolean inverse = false;
		// The arrays are swapped so the loop runs over the shorter one, and inverse keeps the sign
		// relative to o1.
		if (ver1.length > ver2.length) {
			String[] aux = ver2;
			ver2 = ver1;
			ver1 = aux;
			retorno = 1;
			inverse = true;
		} else if (ver1.length < ver2.length) {
			retorno = -1;
		}

		for (int i = 0; i < ver1.length; i++) {
			String v1 = ver1[i];
			String v2 = ver2[i];
			if (inverse) {
				compare = (Long.valueOf(v2)).compareTo(Long.valueOf(v1));
			} else {
				compare = (Long.valueOf(v1)).compareTo(Long.valueOf(v2));
			}
			if (compare != 0) {
				return compare;
			}
		}

		// Example: "1.2" against "1.2.1" has equal shared parts, so the shorter one gives -1.
		return retorno;
	}
}
