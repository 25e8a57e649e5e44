/*
 * Lists the areas of the project stored under PROJETOAGRICOLA. It builds a query object from the
 * area DAO, restricts it to that project, and stores the query's result under
 * PROJETOAGRICOLAAREALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaAreaConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

public class BuscaAreasPorProjetoAgricolaBO implements ICommand {
	public void execute(Context contexto) throws Exception {
		ProjetoAgricola projeto = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		
		IProjetoAgricolaAreaConsulta consulta = (IProjetoAgricolaAreaConsulta) DAOFactory.getDao(ProjetoAgricolaArea.class).criaConsulta();
		// The project filter has to be set on the query before list() runs, because list() uses
		// whatever restrictions the query holds at that moment.
		consulta.inProjetoAgricola(projeto);
		
		contexto.set("PROJETOAGRICOLAAREALIST", consulta.list());
	}
}
