package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * Remove uma entidade de uma determinada lista.
 * As entidades e a lista podem ser quaisquer uma.
 */
public class RemoveDaListaBO implements ICommand
{
	private String	chave		= null;
	private String	chaveLista	= null;

	public RemoveDaListaBO(String chave, String chaveLista)
	{
		this.chave = chave;
		this.chaveLista = chaveLista;
	}

	public void execute(Context contexto) throws Exception
	{
		IPrimaryKey ipk = (IPrimaryKey)contexto.get(chave);
		List list = (List)contexto.get(chaveLista);
		// Removal only runs when contains finds the entity, so an absent entity leaves the list as
		// it is.
		if(EntityListUtils.contains(ipk,list))
			EntityListUtils.removeEntityFromList(ipk, list);
	}

}
