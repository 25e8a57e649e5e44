package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.area.servicorealizado;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricolaArea;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Descrição: Esta classe tem a função de implementar as regras de negócio na
 * busca de um servico realizado por projeto agricola área.
 * <p>
 * Responsabilidades: Buscar serviço realizado pra um projeto agricola área.
 */
public class BuscaServicoRealizadoListPorProjetoAgricolaAreaBO implements
		ICommand {

	public BuscaServicoRealizadoListPorProjetoAgricolaAreaBO() {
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
	 */
	public void execute(Context contexto) throws Exception {
		ProjetoAgricolaArea area = (ProjetoAgricolaArea) contexto
				.get("PROJETOAGRICOLAAREA");
		// The single area is wrapped in a one-element list so the list-based command can do the
		// query and sorting. A null area still becomes a list holding one null.
		List areas = new ArrayList(1);
		areas.add(area);
		contexto.set("PROJETOAGRICOLAAREALIST", areas);
		// PROJETOAGRICOLAAREALIST stays set in the context afterwards, and the result comes back
		// under SERVICOREALIZADOLIST.
		new BuscaServicoRealizadoListPorProjetoAgricolaAreaListBO()
				.execute(contexto);
	}

}
