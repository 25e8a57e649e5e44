/*
 * Adapts a single ProjetoAgricolaArea to the list-based search. It wraps the area in a one-element
 * list, stores the list as PROJETOAGRICOLAAREALIST and runs
 * BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaListBO on the same context.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto.get("PROJETOAGRICOLAAREA");
		List areas = new ArrayList(1);
		areas.add(area);
		contexto.set("PROJETOAGRICOLAAREALIST", areas);

		// The delegate fills OCORRENCIAIDENTIFICADALIST, and PROJETOAGRICOLAAREALIST still holds
		// the one-element list after this returns.
		new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaListBO().execute(contexto);
	}
}
