/*
 * Collects the message-recipient records that USUARIO sent and those it received between
 * DATAINICIAL and DATAFINAL. Both DAO results go into one list under MENSAGEMDESTINATARIOLIST.
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDestinatarioDAO;
import com.dorrotec.sim3g.entity.api.model.MensagemDestinatario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaMensagemDestinatarioPorUsuarioEIntervaloBO implements ICommand 
{

	public void execute(Context ctx) throws BusinessObjectException, DAOException 
	{
		Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");        
        Date dataFinal = (Date) ctx.get("DATAFINAL");        
        
		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDestinatarioDAO dao = (IMensagemDestinatarioDAO) df.getDaoByEntity(MensagemDestinatario.class);
		// Records for sent messages come first, and received ones are appended after them.
		List lst = dao.buscaMensagemDestinatarioEnviada(usuario, dataInicial, dataFinal);
		// addAll changes the list the DAO returned, so that list has to accept additions or this
		// line throws.
		lst.addAll(dao.buscaMensagemDestinatarioRecebida(usuario, dataInicial, dataFinal));
		ctx.set("MENSAGEMDESTINATARIOLIST",lst);
	}
}
