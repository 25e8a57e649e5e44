package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;

/**
 * Classe de comando para atribuir um valor ao contexto de execuÁ„o. Utiliza a chave
 * e o valor passado no construtor.
 */
public class CSetBO implements ICommand
{
	private Object  value;
	private String  chave;

	public CSetBO(String chave, Object value)
	{
		this.chave = chave;
		this.value = value;
	}

	/**
	 * Leaves chave null, so execute falls back to the keyless Context.set overload for this value.
	 */
	public CSetBO(Object value)
	{
		this.value = value;
	}

	public void execute(Context contexto) throws Exception
	{
		if(chave != null)
			contexto.set(chave,value);
		else
			contexto.set(value);
	}
}
