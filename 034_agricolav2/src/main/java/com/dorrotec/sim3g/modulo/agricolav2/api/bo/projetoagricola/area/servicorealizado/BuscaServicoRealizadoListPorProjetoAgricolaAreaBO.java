package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

/**
 * Este BO deve receber uma ProjetoAgricolaArea como parâmetro e retornar
 * uma lista de ServicoRealizado que tem associados a essa área, no contexto.
 * 
 */
public class BuscaServicoRealizadoListPorProjetoAgricolaAreaBO implements ICommand {

	public BuscaServicoRealizadoListPorProjetoAgricolaAreaBO() {
	}

	public void execute( Context contexto ) throws Exception {
		ProjetoAgricolaArea area = ( ProjetoAgricolaArea ) contexto.get( "PROJETOAGRICOLAAREA" );
		List areas = new ArrayList( 1 );
		areas.add( area );
		contexto.set( "PROJETOAGRICOLAAREALIST", areas );
		// Wraps the single area in a one-element PROJETOAGRICOLAAREALIST and delegates, so both
		// BOs share the same query and date sort. This overwrites any list already under that key.
		new BuscaServicoRealizadoListPorProjetoAgricolaAreaListBO().execute( contexto );
	}
}
