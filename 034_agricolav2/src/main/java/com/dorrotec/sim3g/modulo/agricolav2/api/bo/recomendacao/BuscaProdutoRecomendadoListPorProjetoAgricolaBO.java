/*
 * Loads the recommended products of one agricultural project. It reads the project from the
 * context key PROJETOAGRICOLA, queries the DAO registered for ProdutoRecomendado, and publishes
 * the result under PRODUTORECOMENDADOLIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.recomendacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProdutoRecomendadoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.ProdutoRecomendado;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.List;

public class BuscaProdutoRecomendadoListPorProjetoAgricolaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		ProjetoAgricola prj = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		// The factory result is cast, so the DAO registered for ProdutoRecomendado must implement
		// IProdutoRecomendadoDAO.
		IProdutoRecomendadoDAO dao = (IProdutoRecomendadoDAO) DAOFactory.getDao(ProdutoRecomendado.class);
		List produtos = dao.findByProjetoAgricola(prj);
		
		contexto.set("PRODUTORECOMENDADOLIST", produtos);
		
	}

}
