/*
 * Checks whether an area already uses the given sub-area as its origin, within projects that match
 * a partner, a local and, when supplied, a harvest. The answer goes into the context as the
 * Boolean JAEXISTE. The project query is built first and nested into the area query, so the count
 * covers only areas of those projects.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area;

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

public class ValidaLocalAreaSubAreaOrigemRepetidoBO implements ICommand
{

	public void execute(Context contexto) throws Exception
	{		
		// Variáveis de contexto
		Local local = (Local) contexto.get("LOCAL");
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		Safra safra = (Safra) contexto.get("SAFRA");
		LocalAreaSubArea subArea = (LocalAreaSubArea) contexto.get("LOCALAREASUBAREA");
		
		//Consultas
		IProjetoAgricolaConsulta  paConsulta  =  (IProjetoAgricolaConsulta) DAOFactory.getDao(ProjetoAgricola.class).criaConsulta();
		IProjetoAgricolaAreaConsulta paaConsulta = (IProjetoAgricolaAreaConsulta) DAOFactory.getDao(ProjetoAgricolaArea.class).criaConsulta();
				
		paConsulta.parceiro(parceiro);
		paConsulta.local(local);
		
		// Without a harvest this filter is skipped, so areas of the partner and local in any
		// harvest count as repeats.
		if(safra != null)
		{
			paConsulta.safra(safra);
		}
		
		paaConsulta.inProjetoAgricola(paConsulta);
		paaConsulta.localAreaSubAreaOrigem(subArea);
		
		contexto.set("JAEXISTE", new Boolean(paaConsulta.count() > 0));
	}
}
