package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Mantem um conjunto de referencias para modificacoes feitas em uma entidade
 * e encarrega-se de fazer um commit destas alteracoes em bloco.
 */
public class TransactionManagerBO implements ICommand
{
	private HashMap operations = new HashMap();

	/**
	 * Operations are keyed per entity, so a later action for the same PK and class replaces the
	 * earlier one. Entities with PK 0 are only logged and dropped.
	 */
	public void addOperation(IPrimaryKey entity, ICommand action)
	{
		if (entity.getPK() != 0)
			operations.put(generateKey(entity), action);
		else
		{
		  System.err.println("Submetida alteração/exclusão de entidade nova para o TransactionManager, "+
		                     "essa operação é ilegal e não deveria acontecer. Entidade: "+entity.getClass());
		  Logger.getLogger("global").log(Level.ALL,
		                                 "Submetida alteração/exclusão de entidade nova para o TransactionManager, "+
		                                 "essa operação é ilegal e não deveria acontecer. Entidade: "+entity.getClass());
		}
	}

	public void execute(Context contexto) throws Exception
	{
		// HashMap iteration order is unspecified, so operations do not run in submission order.
		Iterator it = operations.values().iterator();
		ICommand bo;

		while(it.hasNext())
		{
			bo = (ICommand)it.next();
			bo.execute(contexto);
		}

	}

	/**
	 * Gera a chave da operacao: PK nos 32 bits altos e o hash da classe da entidade nos 32 bits baixos.
	 */
	private Long generateKey(IPrimaryKey entity)
	{
		// Example: PK 5 rotates to 0x0000000500000000, then the class hash fills the low 32 bits.
		long key = Long.rotateLeft(entity.getPK(), 32);
		int hash = entity.getClass().hashCode();
		// The mask stops a negative hash from sign-extending into the PK bits.
		key |= hash & 0xFFFFFFFFL;
		return new Long(key);
	}

}
