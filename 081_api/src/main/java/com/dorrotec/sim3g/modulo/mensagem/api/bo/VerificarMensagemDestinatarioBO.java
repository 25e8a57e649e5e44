/*
 * Looks up the recipient record linking the user under "USUARIO" to the message under "MENSAGEM"
 * and stores it under "MENSAGEMDESTINATARIO". Its only declared exceptions are
 * BusinessObjectException and DAOException.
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
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class VerificarMensagemDestinatarioBO implements ICommand
{
	public void execute(Context contexto) throws BusinessObjectException,DAOException
	{
		IDAOFactoryService df = DAOFactory.getFactory();
	    IMensagemDestinatarioDAO dao = (IMensagemDestinatarioDAO) df.getDaoByEntity(MensagemDestinatario.class);
		// Both context values are cast inline, so a value of another type throws
		// ClassCastException before the DAO is called.
		MensagemDestinatario mensagemDestinatario 
		      = dao.findMensagemDestinatario((Usuario)contexto.get("USUARIO"), (Mensagem)contexto.get("MENSAGEM"));
		// The DAO result is stored without any check, so readers of this key see exactly what the
		// DAO returned.
		contexto.set("MENSAGEMDESTINATARIO",mensagemDestinatario);
	}	  
}
