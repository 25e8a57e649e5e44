/*
 * Orders two objects by the long value that IRetornaLong reads from each, ascending by default and
 * descending when inverse is set.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaLong;

import java.util.Comparator;

public class ComparaLongs implements Comparator
{
	private IRetornaLong retorna;
	private boolean inverse;
	
	//construtor
	public ComparaLongs( IRetornaLong retorna )
	{
		this( retorna , false );
	}
	
	//construtor
	public ComparaLongs( IRetornaLong retorna , boolean inverse )
	{
		this.retorna = retorna;
		this.inverse = inverse;
	}
	
	public int compare(Object o1, Object o2)
	{
		Long l1 = new Long(retorna.getLong(o1));
		Long l2 = new Long(retorna.getLong(o2));
		int retorno = (l1.compareTo(l2));
		// Long.compareTo yields -1, 0 or 1 here, so negating gives descending order; e.g. 5
		// against 9 gives -1, which becomes 1.
		if( inverse )
			retorno *= -1;
		return retorno;
	}
}
