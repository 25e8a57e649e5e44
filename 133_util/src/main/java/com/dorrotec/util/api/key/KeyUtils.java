/*
 * Builds a text key, and its String hash code, from any mix of ids, so that equal inputs give
 * equal keys. generateKey starts from a fixed prefix and, for each id, writes its class name, then
 * its value, then a closing marker. Arrays and Iterables are expanded element by element, and
 * object elements recurse into generateKey.
 */
package com.dorrotec.util.api.key;

import com.dorrotec.util.api.persistence.IPersistenceToCharSequence;

import org.apache.commons.lang.ArrayUtils;

public class KeyUtils {
	/**
	 * Separator tokens written into every key. Changing any of them changes every key and hash
	 * produced.
	 */
	private static String dolarpipe = "$|";
	private static String percente = "%&";
	private static String epercent = "&%";
	private static String underline = "_";
	private static String cerquilha = "#";

	public static Integer generateHashCode(Object... idList) {
		final StringBuilder key = generateKey(idList);
		final String st = key.toString();
		return st.hashCode();
	}

	public static String generateKeyString(Object... idList) {
		final StringBuilder generateKey = generateKey(idList);
		return generateKey.toString();
	}
	
	/**
	 * Example: generateKeyString(5) gives the prefix, java.lang.Integer, 5 and the closing marker,
	 * in that order. A null id writes the underscore twice, once for the missing class and once
	 * for the missing value. A null idList yields just the prefix.
	 */
	public static StringBuilder generateKey(Object... idList) {
		final StringBuilder sb = new StringBuilder(dolarpipe);
		if (idList != null) {
			for (int i = 0; i < idList.length; ++i) {
				final Object id = idList[i];
				sb.append(id != null ? id.getClass().getName() : underline);
				// A Class id writes its own name after java.lang.Class, so different classes give
				// different keys.
				if (!(id instanceof Class)) {
					boolean isArrayObject = false;
					final boolean isArrayPrimitive = isArrayPrimitive(id);
					if (isArrayPrimitive || (isArrayObject = isArrayObject(id))) {
						sb.append(percente);
						final Object vId[] = toObject(id);
						for (int j = 0; j < vId.length; ++j) {
							final Object o = vId[j];
							// Primitive elements are written directly after a marker, while each
							// object-array element gets a nested key of its own.
							if (isArrayPrimitive) {
								sb.append(cerquilha);
								sb.append(o);
							} else if (isArrayObject) {
								sb.append(epercent);
								sb.append(generateKey(o));
							} else {
								sb.append(cerquilha);
								sb.append(epercent);
							}
						}
					} else if (id instanceof Iterable) {
						Iterable it = (Iterable) id;
						for (final Object o : it) {
							sb.append(epercent);
							sb.append(generateKey(o));
						}
					} else {
						sb.append(id != null ? toString(id) : underline);
					}
				} else {
					final Class c = (Class) id;
					sb.append(c.getName());
				}
				sb.append(cerquilha);
			}
		}
		return sb;
	}

	/**
	 * Types implementing IPersistenceToCharSequence supply their persisted form instead of
	 * toString.
	 */
	private static CharSequence toString(Object id) {
		CharSequence sequence;
		if (id instanceof IPersistenceToCharSequence) {
			IPersistenceToCharSequence to = (IPersistenceToCharSequence) id;
			sequence = to.persistenceToString();
		} else {
			sequence = id.toString();
		}
		return sequence;
	}

	private static boolean isArray(Object id) {
		return (id != null) ? isArrayPrimitive(id) || isArrayObject(id) : false;
	}

	private static boolean isArrayObject(Object id) {
		return (id instanceof Object[]);
	}

	private static boolean isArrayPrimitive(Object id) {
		return (id != null) ? (id instanceof byte[]) || (id instanceof long[]) || (id instanceof int[]) || (id instanceof boolean[]) || (id instanceof char[]) || (id instanceof double[]) || (id instanceof float[])
				|| (id instanceof short[]) : false;
	}

	/**
	 * Boxes primitive arrays through commons-lang ArrayUtils, so the loop can treat every array as
	 * Object[].
	 */
	private static Object[] toObject(Object id) {
		if (!(id instanceof Object[])) {
			if (id instanceof boolean[]) {
				return ArrayUtils.toObject((boolean[]) id);
			}
			if (id instanceof byte[]) {
				return ArrayUtils.toObject((byte[]) id);
			}
			if (id instanceof char[]) {
				return ArrayUtils.toObject((char[]) id);
			}
			if (id instanceof double[]) {
				return ArrayUtils.toObject((double[]) id);
			} 
			if (id instanceof float[]) {
				return ArrayUtils.toObject((float[]) id);
			}
			if (id instanceof int[]) {
				return ArrayUtils.toObject((int[]) id);
			}
			if (id instanceof long[]) {
				return ArrayUtils.toObject((long[]) id);
			}
			if (id instanceof short[]) {
				return ArrayUtils.toObject((short[]) id);
			}
		}
		return (Object[]) id;
	}

}
