/*
 * Loads the messages sent by USUARIO between DATAINICIAL and DATAFINAL into
 * MENSAGEMCAIXASAIDALIST. Two optional flags choose whether transmitted messages, untransmitted
 * ones or both are requested.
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
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaMensagensCaixaDeSaidaBO implements ICommand
{

	public void execute(Context contexto) throws BusinessObjectException, DAOException
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date dataInicial = (Date) contexto.get("DATAINICIAL");
		Date dataFinal = (Date) contexto.get("DATAFINAL");

		// Both flags may be absent from the context, and nulls are handled just below.
		Boolean transmitidas = (Boolean) contexto.getUnsafe("TRANSMITIDAS");
		Boolean naoTransmitidas = (Boolean) contexto.getUnsafe("NAOTRANSMITIDAS");

		// A missing flag defaults to true, so when neither is set the DAO is asked for both
		// transmitted and untransmitted messages.
		if (transmitidas == null)
			transmitidas = new Boolean(true);
		if (naoTransmitidas == null)
			naoTransmitidas = new Boolean(true);

		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDAO dao = (IMensagemDAO) df.getDaoByEntity(Mensagem.class);
		List mensagens = dao.buscaMensagensEnviadas(usuario, dataInicial, dataFinal, transmitidas, naoTransmitidas);
		contexto.set("MENSAGEMCAIXASAIDALIST", mensagens);
	}
}
