/*
 * Reads the financed-area link from the context under PROJETOAGRARFINANCIADA and persists it
 * through its DAO.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;

public class GravarProjetoAgrArFinanciamentoBO implements ICommand {

	/*
	 * Grava vinculo Projeto e Área Financiamento
	 */

	@Override
	public void execute(Context contexto) throws Exception {

		ProjetoAgrArFinanciada projetoAgrArFinanciada = (ProjetoAgrArFinanciada) contexto.get("PROJETOAGRARFINANCIADA");

		if (projetoAgrArFinanciada.getPK() == 0) {

		}
		DAOFactory.getDao(ProjetoAgrArFinanciada.class).persist(projetoAgrArFinanciada);

	}

}
