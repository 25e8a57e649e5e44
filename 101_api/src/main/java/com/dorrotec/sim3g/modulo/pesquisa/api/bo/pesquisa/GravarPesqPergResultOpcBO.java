/*
 * Saves the single option PESQPERGRESULTOPC. When the option had no key, it is appended to
 * PESQPERGRESULTADO's option list and GravarPesqPergResultadoBO runs on the same context. That
 * step can cascade further up to the interview and the question.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.bo.pesquisa;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAOFactoryService;
import com.dorrotec.sim3g.dao.api.IPesquisaPergResulOpcaoDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResulOpcao;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResultado;

public class GravarPesqPergResultOpcBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		PesquisaPergResulOpcao pesqPergResultOpc = (PesquisaPergResulOpcao) contexto.get("PESQPERGRESULTOPC");
		
		IDAOFactoryService fcty = DAOFactory.getFactory();
		IPesquisaPergResulOpcaoDAO dao = (IPesquisaPergResulOpcaoDAO) fcty.getDaoByEntity(PesquisaPergResulOpcao.class);
		// The key is read before persist so a brand-new option can be told apart from an edited
		// one.
		boolean novo = pesqPergResultOpc.getPK() == 0;
		dao.persist(pesqPergResultOpc);
		
		if ( novo ) {
			PesquisaPergResultado pesqPergResultado = (PesquisaPergResultado) contexto.get("PESQPERGRESULTADO");
			pesqPergResultado.getPesqPergResultOpcList().add(pesqPergResultOpc);
			new GravarPesqPergResultadoBO().execute(contexto);
		}
	}
}
