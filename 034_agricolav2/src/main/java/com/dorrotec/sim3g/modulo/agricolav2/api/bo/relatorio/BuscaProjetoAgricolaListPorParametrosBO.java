/*
 * Searches agricultural projects by seven filters taken from the context: partner, location, crop,
 * technology level, city, state and season. The filters are read with getUnsafe, and the matching
 * list is stored under PROJETOAGRICOLALIST. CriaRelatorioPlanejadoRealizadoBO, the next step in
 * CriaRelatorioPlanejadoRealizadoBOChain, reads that list.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.List;

public class BuscaProjetoAgricolaListPorParametrosBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
		Local local = (Local) contexto.getUnsafe("LOCAL");
		Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");
		NivelTecnologico nivel = (NivelTecnologico) contexto.getUnsafe("NIVELTECNOLOGICO");
		Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
		UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		// The arguments are passed in a different order from the one in which they are read
		// (safra, cultura, cliente, local, nivel, uf, cidade). They must stay in this order to
		// match the DAO method's parameters.
		List prjList = dao.busca(safra, cultura, cliente, local, nivel, uf, cidade);
		
		contexto.set("PROJETOAGRICOLALIST", prjList);
		
	}

}
