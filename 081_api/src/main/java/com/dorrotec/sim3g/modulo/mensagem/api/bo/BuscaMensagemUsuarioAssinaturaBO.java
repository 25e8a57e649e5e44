/*
 * Loads the signature list from the signature DAO's getList and exposes it under
 * MENSAGEMUSUARIOASSINATURALIST. It reads nothing from the context.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioAssinaturaDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;

import java.util.List;

public class BuscaMensagemUsuarioAssinaturaBO implements ICommand 
{
	public void execute(Context contexto) throws Exception
	{		
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IMensagemUsuarioAssinaturaDAO assinaturaDao = 
			(IMensagemUsuarioAssinaturaDAO) daoFactory.getDaoByEntity(MensagemUsuarioAssinatura.class);
		
		// No user filter is applied here, unlike BuscaAssinaturaMensagemPorUsuarioBO, which looks
		// up a single user's signature by key.
		List lst = assinaturaDao.getList();
		contexto.set("MENSAGEMUSUARIOASSINATURALIST",lst);

	}
}
