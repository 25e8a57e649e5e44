package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

/**
 * Remove a entidade identificada por entityKey da lista
 * listKey<br>
 * Nao checa por PK zero, ou seja
 * a entidade pode ser nova.
 */
public class RemoveEntityFromListBO implements ICommand
{
	private String entityKey;
	private String listKey;

	/**
	 * The list key defaults to the entity key plus LIST, e.g. PEDIDO reads PEDIDOLIST.
	 */
	public RemoveEntityFromListBO(String entityKey)
	{
		this(entityKey,entityKey + "LIST");
	}

	public RemoveEntityFromListBO(String entityKey, String listKey)
	{
		this.entityKey = entityKey;
		this.listKey = listKey;
	}

	public void execute(Context contexto) throws Exception
	{
		IPrimaryKey ipk = (IPrimaryKey)contexto.get(entityKey);
		List lista = (List)contexto.get(listKey);
		// Removes from the list object held in the context. The context entry itself is not
		// reassigned.
		EntityListUtils.removeEntityFromList(ipk,lista);

	}

}
