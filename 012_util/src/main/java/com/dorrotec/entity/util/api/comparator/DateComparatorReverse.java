/*
 * Orders entities, or bare Dates passed as keys, by date with the latest first.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Comparator;
import java.util.Date;

public class DateComparatorReverse implements Comparator
{
	private IRetornaDate retorno;
	
	public DateComparatorReverse( IRetornaDate retorno )
	{
		this.retorno = retorno;
	}
	
	public int compare(Object objeto1,Object objeto2)
	{
		Date d1;
		if( objeto1 instanceof Date )
			d1 = (Date)objeto1;
		else
			d1 = retorno.getDate(objeto1);
			
		Date d2;
		if( objeto2 instanceof Date )
			d2 = (Date)objeto2;
		else
			d2 = retorno.getDate(objeto2);
		// Swapping the operands reverses the order: an earlier d1 gives a positive result, so it
		// sorts after d2.
		return d2.compareTo( d1 );
	}
}
