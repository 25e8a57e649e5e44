/*
 * Asks the message DAO whether the message under "MENSAGEM" is transmitted and stores the answer
 * under "MENSAGEMTRANSMITIDA".
 */
package com.dorrotec.sim3g.modulo.mensagem.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IMensagemDAO;
import com.dorrotec.sim3g.entity.api.model.Mensagem;

public class VerificaMensagemTransmitidaBO implements ICommand
{
    public void execute(Context contexto) throws Exception
	{
	    Mensagem mensagem = (Mensagem)contexto.get("MENSAGEM");
		IDAOFactoryService df = DAOFactory.getFactory();
	    IMensagemDAO dao = (IMensagemDAO) df.getDaoByEntity(Mensagem.class);
	    boolean status = dao.isTransmitida(mensagem);
	    // The context holds objects, so readers of this key get a Boolean rather than a primitive.
	    contexto.set("MENSAGEMTRANSMITIDA",new Boolean(status));
    }  
}
