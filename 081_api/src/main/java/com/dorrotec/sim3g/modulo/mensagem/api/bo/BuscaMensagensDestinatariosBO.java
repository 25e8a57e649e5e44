/*
 * Fetches the recipient records of the message under the key mensagem and stores them under
 * mensagemDestinatarioList. These key names differ from the MENSAGEM and other upper-case keys the
 * rest of these commands use.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;

import java.util.List;

public class BuscaMensagensDestinatariosBO implements ICommand
{

	public BuscaMensagensDestinatariosBO()
	{}

	public void execute(Context contexto) throws BusinessObjectException, DAOException
	{
		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDestinatarioDAO dao = (IMensagemDestinatarioDAO) df.getDaoByEntity(MensagemDestinatario.class);
		// Callers must set the message under this exact name, not under MENSAGEM, for the lookup
		// to receive it.
		List mensagensDestinatarios = dao.findMensagensDestinatariosPorMensagem((Mensagem) contexto.get("mensagem"));
		contexto.set("mensagemDestinatarioList", mensagensDestinatarios);

	}
}
