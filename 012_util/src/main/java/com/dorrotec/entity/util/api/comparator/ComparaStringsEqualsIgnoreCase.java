package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;

/**
* Implementa o método equalsIgnoreCase(). Compara duas Strings diretamente, sem fazer distinção
* entre letras maiúsculas e minúsculas.
* @stereotype comparator 
* @see ComparaStringsEquals
* @see ComparaStringsContains
*/
public class ComparaStringsEqualsIgnoreCase implements IComparaStrings
{
	//atributos
	private IRetornaString retorna;

	//construtor
	public ComparaStringsEqualsIgnoreCase(IRetornaString retorna)
	{
		this.retorna = retorna;
	}
	
	public boolean equals(Object textoDaBusca, Object entidade)
	{
		// toString is called on textoDaBusca, so it must not be null.
		String strrequerido = textoDaBusca.toString();
		String valor = retorna.getString(entidade);
		return valor != null && valor.equalsIgnoreCase( strrequerido );
	}

	/**
	 * Either argument may be a String key or an entity, as binary search needs.
	 */
	public int compare(Object objeto1,Object objeto2)
	{
		String str1;
		if( objeto1 instanceof String )
			str1 = (String)objeto1;
		else
			str1 = retorna.getString(objeto1);
		return (str1.compareToIgnoreCase( (objeto2 instanceof String) ? (String)objeto2 : retorna.getString(objeto2)));
	}
}
