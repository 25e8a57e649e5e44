/*
 * Loads the MensagemDestinatario records received by USUARIO between DATAINICIAL and DATAFINAL and
 * stores them under MENSAGEMCAIXAENTRADALIST. That is the same key that
 * BuscaMensagensCaixaDeEntradaBO fills with results of the Mensagem DAO.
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

public class BuscaMensagensCaixaDeEntradaWebBO implements ICommand {

	@Override
	public void execute(Context contexto)
			throws BusinessObjectException, DAOException {

		Usuario usuario = (Usuario) contexto.get("USUARIO");
		Date dataInicial = (Date) contexto.get("DATAINICIAL");
		Date dataFinal = (Date) contexto.get("DATAFINAL");
		
		IDAOFactoryService df = DAOFactory.getFactory();
		IMensagemDestinatarioDAO dao = (IMensagemDestinatarioDAO) df.getDaoByEntity(MensagemDestinatario.class);
		// This is the same query as the received half of
		// BuscaMensagemDestinatarioPorUsuarioEIntervaloBO, without the sent records.
		List mensagensDestinatarios = dao.buscaMensagemDestinatarioRecebida(usuario, dataInicial, dataFinal);
		
		contexto.set("MENSAGEMCAIXAENTRADALIST", mensagensDestinatarios);
		
	}

}
