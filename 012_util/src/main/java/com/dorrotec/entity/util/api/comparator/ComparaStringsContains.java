/*
 * Matches an entity's string, read through IRetornaString, against search text ignoring case: as a
 * prefix when iniciacom is set, otherwise anywhere in the string. compare orders entities or raw
 * Strings case-insensitively, reversed after setInverso(true).
 */
package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;

/**
 * @stereotype comparator 
 */
public class ComparaStringsContains implements IComparaStrings
{
	/**
	 * Affects only compare, not equals; it is false until setInverso is called.
	 */
	private boolean inverso;

	//atributos
	private IRetornaString retorna;
	//criterio - definir o tipo de comparador para consulta
	private boolean iniciacom;
	
	//construtor
	public ComparaStringsContains(IRetornaString retorna, boolean iniciacom)
	{
		this.retorna = retorna;
		this.iniciacom = iniciacom;
	}
	
	public boolean equals( Object textodabusca, Object entidade )
	{
		boolean retorno = false;
		String strrequerido = textodabusca.toString().toUpperCase();
		String valor = retorna.getString(entidade);
		// An entity whose string is null never matches.
		if( valor != null )
		{
			if( this.iniciacom )
				retorno = valor.toUpperCase().startsWith( strrequerido.toUpperCase() );
			else
			{
				// e.g. text "ana" matches "Mariana" here, but when iniciacom is set only values
				// starting with "ANA" match, such as "Ana Paula".
				if( valor.toUpperCase().indexOf( strrequerido.toUpperCase() ) > -1 )
					retorno = true;
			}
		}
		return retorno;
	}

	public int compare(Object objeto1,Object objeto2)
	{
		// Either argument may be a bare String key, as a binary search passes it, or an entity
		// whose string is read through retorna.
		String str1;
		if( objeto1 instanceof String )
			str1 = (String)objeto1;
		else
			str1 = retorna.getString(objeto1);
		int resultado = str1.compareToIgnoreCase( (objeto2 instanceof String) ? (String)objeto2 : retorna.getString(objeto2) );
		if( inverso )
			resultado = -resultado;
		return resultado;
	}

	public boolean isInverso()
	{
		return inverso;
	}

	public void setInverso( boolean inverso )
	{
		this.inverso = inverso;
	}
}
