package com.dorrotec.entity.util.api.engine;

import com.dorrotec.entity.util.api.comparator.IComparaStrings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Classe com métodos para busca em coleções do tipo String:
 * buscaPorCampo	,ordena a lista e faz busca binária
 * buscaPorCampo	,verifica se o texto não é nulo e verifica se iterator é nulo
 * filtraPorCampo	,verifica se o texto não é nulo.. filtra por list
 * filtraPorCampo	,verifica se o texto não é nulo.. filtra por iterator
 */
public class BuscaString
{
	/**
	 * Reorders the caller's list in place. With several equal matches, any one may be returned.
	 */
	public static Object buscaPorCampo(List list,String valor, IComparaStrings comparator){
		Collections.sort(list, comparator);
		// Must use the same comparator as the sort, or the search result is undefined.
		int index = Collections.binarySearch(list,valor, comparator);
		return (index >= 0)?list.get(index):null;
	}

	public static Object buscaPorCampo(Iterator iterator, String valor, IComparaStrings comparator){
		
		// A null text or iterator gives null without iterating.
		if( valor != null && iterator != null )
		{	
			Object o = null;
			while(iterator.hasNext())
			{
				o = iterator.next();
				if( comparator.equals( valor, o ) ) {
					return o;
				}
			}
		}
		return null;
	}

	public static List filtraPorCampo(List list,String valor,IComparaStrings comparator){
		List l = new ArrayList();
		// A null text gives an empty list; list itself must not be null.
		if( valor != null )
		{	
			Iterator it = list.iterator();
			while( it.hasNext() )
			{	
				Object object = it.next();
				if( comparator.equals( valor, object ) ) {
					l.add( object );
				}
			}
		}
		return l;
	}

	public static List filtraPorCampo(Iterator iterator,String valor, IComparaStrings comparator ){
		List l = new ArrayList();
		// A null text or iterator gives an empty list; matches keep their iteration order.
		if( valor != null && iterator != null )
		{	
			while (iterator.hasNext())
			{	
				Object object = iterator.next();
				if( comparator.equals(valor, object) ) {
					l.add(object);
				}
			}
		}
		return l;
	}
}
