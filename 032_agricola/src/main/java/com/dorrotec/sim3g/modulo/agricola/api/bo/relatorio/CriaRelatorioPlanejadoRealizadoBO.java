/*
 * Builds the planned-versus-realised report data. It expects PROJETOAGRICOLALIST to be in the
 * context already, which its chain ensures by running the search command first. The same filters
 * feed a detailed DAO query, stored as RESUMOPLANEJAMENTOLIST. The project list is then grouped by
 * local into SubReport_Local beans, each of which loads invoices for the DATAINICIO–DATAFIM range,
 * and these beans are published as LOCALLIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio;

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
import com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio.bean.SubReport_Local;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CriaRelatorioPlanejadoRealizadoBO implements ICommand {

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {
		Parceiro cliente = (Parceiro)contexto.getUnsafe("PARCEIRO");
		Local local = (Local)contexto.getUnsafe("LOCAL");
		Cultura cultura = (Cultura)contexto.getUnsafe("CULTURA");
		NivelTecnologico nivel = (NivelTecnologico)contexto.getUnsafe("NIVELTECNOLOGICO");
		Cidade cidade = (Cidade)contexto.getUnsafe("CIDADE");
		UnidadeFederativa uf = (UnidadeFederativa)contexto.getUnsafe("UNIDADEFEDERATIVA");
		Safra safra = (Safra)contexto.getUnsafe("SAFRA");
		Date dataInicio = (Date)contexto.get("DATAINICIO");
		Date dataFim = (Date)contexto.get("DATAFIM");
		List prjList = (List)contexto.get("PROJETOAGRICOLALIST");
		// The trailing false selects a variant of buscaDetalhes; what it switches is defined by
		// the DAO.
		List detalhes = ((IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class)).buscaDetalhes(safra, cultura, cliente, local, nivel, uf, cidade, false);
		contexto.set("RESUMOPLANEJAMENTOLIST", detalhes);
		
		// Maps each local's primary key to its SubReport_Local. The first project of a local
		// creates the bean, and later projects of that local are appended to it, so invoices are
		// looked up once per local.
		Map locais = new HashMap();
		Iterator iterator = prjList.iterator();
		while(iterator.hasNext()){
			ProjetoAgricola prj = (ProjetoAgricola)iterator.next();
			Long keyLocal = new Long(prj.getLocal().getPK());
			if(locais.containsKey(keyLocal)){
				SubReport_Local d = (SubReport_Local)locais.get(keyLocal);
				d.addProjetoAgricola(prj);
			}
			else{
				locais.put(keyLocal, new SubReport_Local(prj, dataInicio, dataFim));
			}
		}
		// LOCALLIST follows HashMap key iteration order, not the order of the project list.
		Iterator it = locais.keySet().iterator();
		List localList = new ArrayList();
		while(it.hasNext()){
			localList.add(locais.get(it.next()));
		}
		contexto.set("LOCALLIST", localList);
	}

}
