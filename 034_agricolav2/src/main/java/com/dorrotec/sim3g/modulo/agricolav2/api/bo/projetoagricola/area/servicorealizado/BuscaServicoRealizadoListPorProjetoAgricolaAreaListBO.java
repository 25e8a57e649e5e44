package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.util.api.comparator.ComparaDatas;
import com.dorrotec.sim3g.dao.api.consulta.IServicoRealizadoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ServicoRealizado;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Este BO deve receber uma PROJETOAGRICOLAAREALIST como parâmetro e retornar
 * uma lista de ServicoRealizado que tem associados a essas áreas, ordenada por data, no contexto.
 * 
 */
public class BuscaServicoRealizadoListPorProjetoAgricolaAreaListBO implements ICommand {

	public void execute( Context contexto ) throws Exception {
		// An empty list is the fallback given to getUnsafe when PROJETOAGRICOLAAREALIST is absent.
		List areas = ( List ) contexto.getUnsafe( "PROJETOAGRICOLAAREALIST", new ArrayList() );
		IServicoRealizadoConsulta c = ( IServicoRealizadoConsulta ) DAOFactory.getDao( ServicoRealizado.class ).criaConsulta();
		c.inProjetoAgricolaArea( areas );
		List list = c.list();
		// Sorts in place by ServicoRealizado.getData() through ReturnServicoRealizadoData. The
		// boolean is passed on as the ComparaDatas ordering flag.
		Collections.sort( list, new ComparaDatas( new ReturnServicoRealizadoData(), true ) );
		contexto.set( "SERVICOREALIZADOLIST", list );
	}
}
