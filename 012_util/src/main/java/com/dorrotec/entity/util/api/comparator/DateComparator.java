/*
 * Orders entities by the Date that IRetornaDate reads, or by a Date passed directly, so a bare
 * Date can act as a search key against entities. Order is ascending by default, and crescente
 * false reverses it.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaDate;

import java.util.Comparator;
import java.util.Date;

public class DateComparator implements Comparator
{
	private IRetornaDate retorno;
	private boolean crescente;
	
	public DateComparator(IRetornaDate retorno)
	{
		this(retorno, true);
	}
	
	public DateComparator(IRetornaDate retorno, boolean crescente)
	{
		this.retorno = retorno;
		this.crescente = crescente;
	}
	
	public int compare(Object objeto1,Object objeto2)
	{
		Date d1;
		
		//questionamento sobre os objetos para requisitar as datas
		if( objeto1 instanceof Date )
		{	
			d1 = (Date)objeto1;
		}
		else
		{
			d1 = this.retorno.getDate(objeto1);
		}
		
		Date d2;
		
		if( objeto2 instanceof Date )
		{	
			d2 = (Date)objeto2;
		}
		else
		{
			d2 = this.retorno.getDate(objeto2);
		}
		
		int retorno = d1.compareTo(d2);
		
		// Date.compareTo is negative when d1 is earlier; negating it puts later dates first.
		if( this.crescente ==false )
		{	
			retorno*=-1;
		}
		
		return retorno;
	}
}
