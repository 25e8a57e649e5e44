package com.dorrotec.entity.util.api.comparator;

import com.dorrotec.entity.api.IRetornaString;

/**
* Implementa o método equals(), o compareTo() verifica se os caracteres são diferentes. 
* Diferentemente do equalsIgnoreCase() essa implementação faz distinção entre letras maísculas e minúsculas, 
* conhecido como case sensitive.  
* @stereotype comparator
* @see ComparaStringsEqualsIgnoreCase
* @see ComparaStringsContains
*/
public class ComparaStringsEquals implements IComparaStrings
{
	//atributos
	private IRetornaString retorna;
	
	//construtor
	public ComparaStringsEquals(IRetornaString retorna)
	{
		this.retorna = retorna;
	}
	
	/**
	 * verifica se o texto buscado é equivalente com a string comparada
	 * @param textoDaBusca is a textual criteria used in search
	 * @param entidade to comparate with search criteria
	 * @return boolean informing if the fields are equivalents or not
	 */
	public boolean equals(Object textoDaBusca, Object entidade)
	{
		// A null search text stays null, and String.equals(null) is false, so it never matches.
		String strrequerido = null;
		if( textoDaBusca != null )
		{
			strrequerido = textoDaBusca.toString();
		}
		String valor = retorna.getString(entidade);
		// A null entity value never matches, even against a null search text.
		return ((valor == null )?false:valor.equals( strrequerido ));
	}

	
	/**
	 * compara as entitiades, isso faz sentido quando excluimos um dos argumentos da comparação, principalmente quando temos uma coleção padrão de pesquisa
	 * @param objeto1
	 * @param objeto2
	 * @return int is a number that represents the difference between the values compared
	 */
	public int compare(Object objeto1,Object objeto2)
	{
		// Either argument may be a String key or an entity, so the same comparator can sort
		// entities and then binary-search them by a plain String.
		String str1;
		if( objeto1 instanceof String )
			str1 = (String)objeto1;
		else
			str1 = retorna.getString(objeto1);
		// Case-sensitive order, so "B" sorts before "a".
		return (str1.compareTo( (objeto2 instanceof String) ? (String)objeto2 : retorna.getString(objeto2)));
	}


}
