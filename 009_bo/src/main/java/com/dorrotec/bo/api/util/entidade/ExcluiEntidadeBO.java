package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

/**
 * Comando para exclusão de uma entidade qualquer a partir de seu valor no contexto de execução.
 * A classe da entidade pode ser qualquer
 */
public class ExcluiEntidadeBO implements ICommand
{
	private String	chave;

	public ExcluiEntidadeBO(String chaveContexto)
	{
		chave = chaveContexto;
	}

	/**
	 * Reads the entity from the CHAVECONTEXTO key.
	 */
	public ExcluiEntidadeBO()
	{
		this("CHAVECONTEXTO");
	}

	public void execute(Context contexto) throws Exception
	{
		// The DAO is chosen from the entity's own class, so any IPrimaryKey type can be removed by
		// this command.
		IPrimaryKey entidade = (IPrimaryKey) contexto.get(chave);
		DAOFactory.getDao(Clazz.getEntityClass(entidade)).remove(entidade);
	}

}
