/*
 * Prepares the data for the planned-versus-realized report. It reads the seven search filters, a
 * start date and an end date, and the project list left by the previous step in the chain. It
 * stores a detailed planning summary under RESUMOPLANEJAMENTOLIST. It then groups the projects by
 * location into SubReport_Local objects, each built with the same date range, and publishes these
 * groups under LOCALLIST.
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
import com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio.bean.SubReport_Local;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CriaRelatorioPlanejadoRealizadoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
		Local local = (Local) contexto.getUnsafe("LOCAL");
		Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");
		NivelTecnologico nivel = (NivelTecnologico) contexto.getUnsafe("NIVELTECNOLOGICO");
		Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
		UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");
		
		Date dataInicio = (Date) contexto.get("DATAINICIO");
		Date dataFim = (Date) contexto.get("DATAFIM");
		
		// This list must be present and non-null, because the loop below iterates it without
		// checking.
		List prjList = (List) contexto.get("PROJETOAGRICOLALIST");
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		// This is the eight-argument overload of buscaDetalhes, called with false as its last
		// argument.
		List detalhes = dao.buscaDetalhes(safra, cultura, cliente, local, nivel, uf, cidade,false);
		contexto.set("RESUMOPLANEJAMENTOLIST", detalhes);
		
		
		Map locais = new HashMap();
		// Projects are grouped by the primary key of their location, and each project must have a
		// non-null location. Example: A (location 5), B (location 7) and C (location 5) give two
		// groups. Group 5 is created from A and then receives C, and group 7 is created from B.
		for (Iterator iterator = prjList.iterator(); iterator.hasNext();) {
			ProjetoAgricola prj = (ProjetoAgricola) iterator.next();
			Long keyLocal = new Long(prj.getLocal().getPK());
			if (locais.containsKey(keyLocal)){
				SubReport_Local d = (SubReport_Local)locais.get(keyLocal);
				d.addProjetoAgricola(prj);
			}else {
				locais.put(keyLocal,new SubReport_Local(prj, dataInicio, dataFim));
			}
		}
		
		
		// The groups are copied out of a HashMap, so the order of LOCALLIST is unspecified and is
		// not sorted by location or by first occurrence.
		Iterator it = locais.keySet().iterator();
		List localList = new ArrayList();
		while( it.hasNext()){
			localList.add(locais.get(it.next()));
		}
		
		contexto.set("LOCALLIST", localList);
		
	}

}
