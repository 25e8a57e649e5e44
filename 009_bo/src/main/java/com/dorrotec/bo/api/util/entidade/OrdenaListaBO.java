/*
 * Command that sorts, in place, a list held in the context using the comparator given at
 * construction.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Ordena uma lista conforme o comparator passado como parametro
 */
public class OrdenaListaBO implements ICommand
{
	private String		chave;
	private Comparator	comparator;

	public OrdenaListaBO(String chave, Comparator comparator)
	{
		this.chave = chave;
		this.comparator = comparator;
	}

	public void execute(Context contexto) throws Exception
	{
		List lista = (List)contexto.get(chave);
		// A missing list or a null comparator leaves the context untouched; sorting mutates the
		// stored list, and put stores the same reference back.
		if(lista != null && comparator != null)
		{
			Collections.sort(lista,comparator);
			contexto.put(chave,lista);
		}

	}

}
