package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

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
 * <p>
 * Descrição: Esta classe tem a função de implementar as regras de negócio na
 * busca de um servico realizado por projeto agricola área.
 * <p>
 * Responsabilidades: Buscar serviço realizado pra um projeto agricola área.
 */
public class BuscaServicoRealizadoListPorProjetoAgricolaAreaListBO implements
		ICommand {

	public BuscaServicoRealizadoListPorProjetoAgricolaAreaListBO() {
		super();
	}

	/**
	 * <p>
	 * Responsável por buscar a lista de serviços realizados de um projeto
	 * agrícola área.
	 * </p>
	 * 
	 * @param contexto
	 *            Contexo serve para fazer comunicação entre camada.
	 * 
	 * @throws Exception
	 *             Se ocorrer erro no acesso.
	 * 
	 */
	public void execute(Context contexto) throws Exception {
		// The second argument is the fallback when no list is in the context, so the filter gets
		// an empty collection rather than null.
		List areas = (List) contexto.getUnsafe("PROJETOAGRICOLAAREALIST", new ArrayList());
		IServicoRealizadoConsulta c = (IServicoRealizadoConsulta) DAOFactory
				.getDao(ServicoRealizado.class).criaConsulta();
		c.inProjetoAgricolaArea(areas);
		// Collections.sort sorts in place, so the query must return a modifiable list or the sort
		// throws.
		List list = c.list();
		// The list is ordered by each ServicoRealizado's getData through ComparaDatas, and the
		// true flag sets the direction as ComparaDatas defines it. Every element must be a
		// ServicoRealizado, because ReturnServicoRealizadoData casts each one.
		Collections.sort(list, new ComparaDatas(new ReturnServicoRealizadoData(), true));
		contexto.set("SERVICOREALIZADOLIST", list);
	}

}
