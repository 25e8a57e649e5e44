/*
 * Fetches the unread messages of the user in USUARIO through the message DAO and places the list
 * under MENSAGEMLIST.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaMensagemNaoLidaBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDAO dao = (IMensagemDAO) df.getDaoByEntity(Mensagem.class);
		// The DAO result is stored as returned, with no filtering or sorting here.
		List mensagens = dao.buscaMensagensNaoLidas(usuario);
		contexto.set("MENSAGEMLIST", mensagens);
	}

}
