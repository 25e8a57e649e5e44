/*
 * Wraps a single ProjetoAgricolaArea from the Context in a one-element list and delegates to the
 * list-based search, so both entry points share the same query and date sort.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.ocorrenciaidentificada;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Busca os objetos de valor OcorrenciaIdentificada de uma ProjetoAgricolaArea.
 */
public class BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaBO
		implements ICommand {

	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto
				.get("PROJETOAGRICOLAAREA");

		// The one-element list is written to PROJETOAGRICOLAAREALIST in the caller's own Context,
		// which changes that key as a side effect.
		List areas = new ArrayList(1);
		areas.add(area);
		contexto.set("PROJETOAGRICOLAAREALIST", areas);
		new BuscaOcorrenciaIdentificadaListPorProjetoAgricolaAreaListBO().execute(contexto);
	}
}
