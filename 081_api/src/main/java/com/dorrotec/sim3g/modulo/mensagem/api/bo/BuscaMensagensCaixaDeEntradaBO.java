/*
 * Loads the messages USUARIO received between DATAINICIAL and DATAFINAL through the Mensagem DAO
 * and stores them under MENSAGEMCAIXAENTRADALIST.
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

public class BuscaMensagensCaixaDeEntradaBO implements ICommand
{

	public void execute(Context contexto) throws BusinessObjectException, DAOException
	{
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date dataInicial = (Date) contexto.get("DATAINICIAL");
		Date dataFinal = (Date) contexto.get("DATAFINAL");

		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDAO dao = (IMensagemDAO) df.getDaoByEntity(Mensagem.class);
		// BuscaMensagensCaixaDeEntradaWebBO fills the same context key with MensagemDestinatario
		// records instead, so code reading that key depends on which of the two commands ran.
		List mensagensDestinatarios = dao.buscaMensagensRecebidas(usuario, dataInicial, dataFinal);
		
		contexto.set("MENSAGEMCAIXAENTRADALIST", mensagensDestinatarios);
	}
}
