/*
 * Looks up production records for a single area by reusing the list-based command. It wraps
 * PROJETOAGRICOLAAREA in a one-element list and delegates to
 * BuscaProducaoPorProjetoAgricolaAreaListBO, which writes PROJETOAGRAREAPRODUCAOLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

public class BuscaProducaoPorProjetoAgricolaAreaBO implements ICommand {

	/**
     * Entrada:
     * <ul>
     * <li> {@code PROJETOAGRICOLAAREA}
     * </ul>
     * Saida:
     * <ul>
     * <li> {@code PROJETOAGRAREAPRODUCAOLIST}
     * </ul>
	 *
	 */
	@Override
	public void execute(Context contexto) throws Exception {
		
		// Entrada
		ProjetoAgricolaArea area = (ProjetoAgricolaArea)contexto.get("PROJETOAGRICOLAAREA");
        
        // Processamento
        List areas = new ArrayList(1);
        areas.add(area);
        // This overwrites PROJETOAGRICOLAAREALIST in the shared context, and the value stays there
        // after the call.
        contexto.set("PROJETOAGRICOLAAREALIST", areas);
        new BuscaProducaoPorProjetoAgricolaAreaListBO().execute(contexto);
	
	}

}
