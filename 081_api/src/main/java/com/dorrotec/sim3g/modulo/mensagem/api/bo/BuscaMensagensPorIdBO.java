/*
 * Loads one Mensagem by the id in IDMENSAGEM through the message DAO and stores it under MENSAGEM,
 * a key that other commands here read.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;

/**
 * Business Object que busca uma Mensagem a partir id informado.
 */
public class BuscaMensagensPorIdBO implements ICommand
{

	public void execute(Context contexto) throws BusinessObjectException, DAOException
	{
		// IDMENSAGEM must hold a Long; if the stored value is null, longValue throws
		// NullPointerException.
		long idMensagem = ((Long) contexto.get("IDMENSAGEM")).longValue();
		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDAO dao = (IMensagemDAO) df.getDaoByEntity(Mensagem.class);
		Mensagem mensagem = (Mensagem) dao.findByPk(idMensagem);
		contexto.set("MENSAGEM", mensagem);

	}
}
