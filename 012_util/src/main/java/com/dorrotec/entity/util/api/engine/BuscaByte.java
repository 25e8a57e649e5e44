/*
 * Runs linear searches over an iterator, testing each element with a ByteComparator against a byte
 * value. One method collects every match in iteration order, and the other returns the first match
 * or null.
 */
package com.dorrotec.entity.util.api.engine;

import com.dorrotec.entity.util.api.comparator.ByteComparator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaByte
{
	public static List filtraPorCampo(Iterator iterator,byte valor,ByteComparator comparator){
		List result = new ArrayList();
		while (iterator.hasNext()) {
			Object objeto = iterator.next();
			if ( comparator.equals(valor, objeto)) {
				result.add(objeto);
			}
		}
		return result;
	}

	public static Object buscaPorCampo(Iterator iterator, byte valor, ByteComparator comparator){
		Object o;
		while(iterator.hasNext()) {
			o = iterator.next();
			if(comparator.equals(valor, o))
				return o;
		}
		return null;
	}
}
