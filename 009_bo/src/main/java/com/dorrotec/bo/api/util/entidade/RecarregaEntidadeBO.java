/*
 * Replaces an entity in the context with a fresh copy loaded by primary key from the DAO for its
 * entity class. The command and the static helpers share this lookup but differ in how they treat
 * null and unsaved entities.
 */
package com.dorrotec.bo.api.util.entidade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.util.api.Clazz;

/**
 *
 * Comando que recupera o estado da entidade informada referenciada na chave
 * passada no construtor.<br>
 *  A entidade pode ser qualquer uma.
 */
public class RecarregaEntidadeBO implements ICommand
{
	String chave;

	public RecarregaEntidadeBO(String chave)
	{
		this.chave = chave;
	}

	public void execute(Context contexto) throws Exception
	{
		IPrimaryKey entidade = (IPrimaryKey)contexto.get(chave);
		entidade = recarregaEntidade(entidade);
		contexto.set(chave,entidade);

	}

	public static IPrimaryKey recarregaEntidade(IPrimaryKey entidade) throws DAOException
	{
		// A null entity, or one with PK 0, is returned as is, so a new entity survives the reload
		// unchanged.
		if (entidade != null && entidade.getPK() != 0)
		{
			IDAO dao = DAOFactory.getDao(Clazz.getEntityClass(entidade));
			entidade = dao.findByPk(entidade.getPK());
		}

		return entidade;
	}

	/**
	 * Unlike the other overload, this one has no null or zero-PK check, so a missing entity throws
	 * and a PK of 0 is passed to findByPk.
	 */
	public static void recarregaEntidade(Context ctx, String chave) throws DAOException
	{
		IPrimaryKey entidade = (IPrimaryKey)ctx.get(chave);
		IDAO pedidoDao = DAOFactory.getDao(Clazz.getEntityClass(entidade));
		entidade = pedidoDao.findByPk(entidade.getPK());
		ctx.set(chave, entidade);
	}

}
