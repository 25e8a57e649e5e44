/*
 * Reads the ProjetoAgrArFinanciada stored under PROJETOAGRARFINANCIADA and persists it through the
 * DAO that DAOFactory returns for that entity class.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrArFinanciada;

public class GravarProjetoAgrArFinanciamentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		// The cast assumes this key holds a ProjetoAgrArFinanciada; any other type there fails
		// with ClassCastException.
		ProjetoAgrArFinanciada projetoAgrArFinanciada = (ProjetoAgrArFinanciada)contexto.get("PROJETOAGRARFINANCIADA");
		
		if (projetoAgrArFinanciada.getPK() == 0) {			
		}
		DAOFactory.getDao(ProjetoAgrArFinanciada.class).persist(projetoAgrArFinanciada);
	}
}
