/*
 * Matches and orders entities by a long value that the IRetornaLong reads from them, against a
 * required value given as a Long; the BuscaLong search methods pass their key boxed this way.
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaLong;

public class ComparaLongComEntidade implements EntityComparator
{
	private IRetornaLong retorno;
	
	//construtor
	public ComparaLongComEntidade(IRetornaLong retorno)
	{
		this.retorno = retorno;
	}
	
	public int compare(Object objeto1,Object objeto2)
	{
		// The first argument must be a Long key, not an entity; only the second argument is read
		// through retorno.
		long l1 = ((Long)objeto1).longValue();
		long l2 = retorno.getLong(objeto2);
		
		return Long.compare(l1, l2);
	}

	public boolean equals(Object requerido, Object objeto)
	{
		return ( requerido != null && objeto != null && ((Long)requerido).longValue() == retorno.getLong(objeto) );
	}
}
