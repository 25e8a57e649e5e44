/*
 * Finds or filters objects by date using the date comparators. Single lookups either sort a list
 * and binary search it, or scan an iterator for the first object whose date compares equal.
 * Filters collect, in iteration order, the objects that a comparator's equals accepts for one date
 * or for a start and end date. The interval overloads taking a List return an empty list for a
 * null list and otherwise delegate to their iterator counterparts.
 */
package com.dorrotec.entity.util.api.engine;

import com.dorrotec.entity.util.api.comparator.ComparaDataNoIntervalo;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemData;
import com.dorrotec.entity.util.api.comparator.ComparaIntervaloContemDataConsideraDatasNulas;
import com.dorrotec.entity.util.api.comparator.DateComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class BuscaDate
{
	public static Object buscaPorCampo(List list, Date valor, DateComparator comparator)
	{
		// Sorts the caller's list in place with the same comparator, because binarySearch needs
		// the list ordered as it searches; the Date key works because DateComparator accepts a
		// bare Date.
		Collections.sort(list, comparator);
		int index = Collections.binarySearch(list,valor, comparator);
		// A negative index means no element compared equal; with duplicate dates, any one of them
		// may be returned.
		return (index >= 0)?list.get(index):null;
	}

	public static Object buscaPorCampo(Iterator iterator, Date valor, DateComparator comparator)
	{
		if( valor != null && iterator != null )
		{	
			Object o = null;
			while( iterator.hasNext() )
			{	
				o = iterator.next();
				// valor goes first as a bare Date. The first object whose date compares equal is
				// returned, or null when none does or when valor or the iterator is null.
				if( comparator.compare(valor, o) == 0 ) {
					return o;	
				}
			}
		}
		return null;
	}

	public static List filtraPorCampo(List list, Date valor, ComparaDataNoIntervalo comparator)
	{
		List l = new ArrayList();
		// A null date yields an empty list rather than a comparison.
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

	public static List filtraPorCampo(Iterator iterator,Date valor, ComparaDataNoIntervalo comparator )
	{
		List l = new ArrayList();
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

	public static List filtraPorCampo(List list, Date inicioPeriodo, Date fimPeriodo, ComparaIntervaloContemData comparator )
	{
		List list1;
		if( list == null ) {
			list1 = new ArrayList(0);
		}
		else
		{	
			Iterator iterator = list.iterator();
			list1 = filtraPorCampo(iterator, inicioPeriodo, fimPeriodo, comparator);
		}
		return list1;
	}

	public static List filtraPorCampo(List list, Date inicioPeriodo, Date fimPeriodo, ComparaIntervaloContemDataConsideraDatasNulas comparator )
	{
		List list1;
		if( list == null ) {
			list1 = new ArrayList(0);
		}
		else
		{	
			Iterator iterator = list.iterator();
			list1 = filtraPorCampo(iterator, inicioPeriodo, fimPeriodo, comparator);
		}
		return list1;
	}

	public static List filtraPorCampo(Iterator iterator, Date inicioPeriodo, Date fimPeriodo, ComparaIntervaloContemData comparator )
	{
		List l = new ArrayList();
		// Both bounds are required: if either date or the comparator is null, the result is empty
		// and the iterator is not read.
		if( inicioPeriodo != null && fimPeriodo != null && comparator != null )
		{	
			while( iterator.hasNext() )
			{	
				Object object = iterator.next();
				if( comparator.equals( inicioPeriodo,fimPeriodo,object ) ) {
					l.add( object );
				}
			}
		}
		return l;
	}

	public static List filtraPorCampo(Iterator iterator,Date inicioPeriodo, Date fimPeriodo, ComparaIntervaloContemDataConsideraDatasNulas comparator )
	{
		List l = new ArrayList();
		// Unlike the other interval overload, null bounds are passed on to the comparator; only a
		// null comparator yields an empty list.
		if( comparator != null )
		{	
			while (iterator.hasNext())
			{	
				Object object = iterator.next();
				if( comparator.equals(inicioPeriodo,fimPeriodo,object) ) {
					l.add(object);
				}
			}
		}
		return l;
	}
}
