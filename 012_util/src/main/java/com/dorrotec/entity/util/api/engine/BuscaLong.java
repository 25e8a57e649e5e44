/*
 * Looks up objects whose long value, checked by ComparaLongComEntidade, equals a given long.
 * buscaPorCampo returns the first match or null, and filtraPorCampo returns every match in order.
 * The List overload just scans the list's iterator.
 */
package com.dorrotec.entity.util.api.engine;

import com.dorrotec.entity.util.api.comparator.ComparaLongComEntidade;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BuscaLong
{
	public static Object buscaPorCampo(List list, long valor, ComparaLongComEntidade comparator) {
		return buscaPorCampo( list.iterator(), valor, comparator );
	}

	public static Object buscaPorCampo(Iterator iterator, long valor, ComparaLongComEntidade comparator) {
		if( iterator != null )
		{	
			// The key is boxed once because the comparator expects a Long as its first argument; a
			// null iterator returns null.
			Long valorLong = new Long(valor);
			while( iterator.hasNext() )
			{	
				Object o = iterator.next();
				if( comparator.equals( valorLong, o ) ) {
					return o;	
				}
			}
		}
		return null;
	}

	public static List filtraPorCampo(Iterator iterator, long valor, ComparaLongComEntidade comparator) {
		List l = new ArrayList();
		if( iterator != null )
		{	
			while( iterator.hasNext() )
			{	
				Object object = iterator.next();
				// A new Long is created for each element; a null iterator gives an empty list.
				if( comparator.equals( new Long(valor), object ) ) {
					l.add( object );
				}
			}
		}
		return l;
	}
}
