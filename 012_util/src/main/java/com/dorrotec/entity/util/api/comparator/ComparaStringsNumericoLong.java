package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;

import java.util.Comparator;

/**
 * Comparador para comparar campos numéricos em forma de String, convertendo-os para Long
 */
public class ComparaStringsNumericoLong implements Comparator
{
	private IRetornaString retorna;
	
	//construtor
	public ComparaStringsNumericoLong(IRetornaString retorna)
	{
		this.retorna = retorna;
	}

	/**
	 * Orders numerically, so "9" comes before "10", unlike string order. Text that is not a valid
	 * long throws NumberFormatException.
	 */
	public int compare(Object objeto1,Object objeto2)
	{
		String s1 = retorna.getString(objeto1);
		String s2 = retorna.getString(objeto2);
		return(Long.valueOf( s1 ).compareTo( Long.valueOf(s2) ) );
	}
}
