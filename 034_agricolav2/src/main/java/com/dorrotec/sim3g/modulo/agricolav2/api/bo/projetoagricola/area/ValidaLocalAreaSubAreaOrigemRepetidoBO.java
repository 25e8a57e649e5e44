/*
 * Reports through the Boolean JAEXISTE whether some ProjetoAgricolaArea already uses the given
 * sub-area as its origin. The search covers only areas of projects matching the given partner and
 * local, and the safra when one is given. A project query is built first and nested into the area
 * query, and only the count of matches is read.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaAreaConsulta;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgricolaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

public class ValidaLocalAreaSubAreaOrigemRepetidoBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		final Local local = (Local)contexto.get("LOCAL");
        final Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
        final Safra safra = (Safra)contexto.get("SAFRA");
        final LocalAreaSubArea subArea = (LocalAreaSubArea)contexto.get("LOCALAREASUBAREA");
        
        IProjetoAgricolaConsulta paConsulta = (IProjetoAgricolaConsulta)DAOFactory.getDao(ProjetoAgricola.class).criaConsulta();
        IProjetoAgricolaAreaConsulta paaConsulta = (IProjetoAgricolaAreaConsulta)DAOFactory.getDao(ProjetoAgricolaArea.class).criaConsulta();
		
        paConsulta.parceiro(parceiro);
		paConsulta.local(local);
		// Without a safra, projects from any safra are considered.
		if (safra != null){
			paConsulta.safra(safra);
		}
		
		// Restricts areas to those whose project matches paConsulta, so the project filters must
		// be set before this.
		paaConsulta.inProjetoAgricola(paConsulta);
		paaConsulta.localAreaSubAreaOrigem(subArea);
			
		// A count above zero means a matching area exists. The rows themselves are not loaded.
		contexto.set("JAEXISTE", new Boolean(paaConsulta.count()>0));
	}

}
