/*
 * Loads the lessee records tied to the lease stored under context key LOCACAO and stores them as
 * LOCATARIOLIST, so later commands always find a list there, never null.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.locacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaLocatarioDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocacao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaLocatario;

import java.util.ArrayList;
import java.util.List;

public class BuscaLocatarioListPorLocacaoBO implements ICommand {
	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaLocacao locacao = (ProjetoAgrAreaLocacao) contexto.getUnsafe("LOCACAO");
		
		IProjetoAgrAreaLocatarioDAO dao = (IProjetoAgrAreaLocatarioDAO) DAOFactory.getDao(ProjetoAgrAreaLocatario.class);
		
		List locatarioList;
		// With no lease in the context the DAO is not queried, and an empty list of capacity zero
		// is stored instead.
		if (locacao!=null) {
			locatarioList = dao.buscaPorLocator(locacao);
		} else{
			locatarioList = new ArrayList<ProjetoAgrAreaLocatario>(0);
		}
		contexto.set("LOCATARIOLIST", locatarioList);
	}
}
