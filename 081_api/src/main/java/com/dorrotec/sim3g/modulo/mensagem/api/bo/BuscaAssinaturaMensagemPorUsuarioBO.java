/*
 * Looks up the message signature of the user in USUARIO, using the user's primary key as the
 * signature's key, and stores it under MENSAGEMUSUARIOASSINATURA. A missing signature or a
 * DAOException leaves null there.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemUsuarioAssinaturaDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemUsuarioAssinatura;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaAssinaturaMensagemPorUsuarioBO implements ICommand 
{

	public void execute(Context contexto) throws Exception
	{
		Usuario usuarioRemetente =  (Usuario) contexto.get("USUARIO");
		
		IDAOFactoryService daoFactory = DAOFactory.getFactory();
		IMensagemUsuarioAssinaturaDAO assinaturaDao = 
			(IMensagemUsuarioAssinaturaDAO) daoFactory.getDaoByEntity(MensagemUsuarioAssinatura.class);
		
		MensagemUsuarioAssinatura assinatura = null;

		try
		{			
			assinatura = (MensagemUsuarioAssinatura) assinaturaDao.findByPk(usuarioRemetente.getPK());
			if(assinatura != null)
			{
				// A null description becomes an empty string, so readers of the context always get
				// text from a found signature.
				if(assinatura.getDescricao() == null)
				{
					assinatura.setDescricao("");
				}				
			}
		}
		catch(DAOException e)
		{
			// ignorar.
		}
		
		// This is set even when the lookup failed, so the key is always written, possibly with
		// null.
		contexto.set("MENSAGEMUSUARIOASSINATURA",assinatura);
		
	}

}
