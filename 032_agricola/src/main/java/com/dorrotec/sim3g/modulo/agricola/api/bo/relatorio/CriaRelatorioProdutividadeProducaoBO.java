/*
 * Builds data for the productivity and production report from the same seven context filters. A
 * detailed query is stored as RESUMOLIST. A per-culture summary is then enriched row by row with
 * that culture's projects, ordered by city, and stored as RESUMOCULTURALIST.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.api.IProjetoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.Cidade;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.NivelTecnologico;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CriaRelatorioProdutividadeProducaoBO implements ICommand {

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

		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		List dadosResumo = dao.buscaDetalhes(safra, cultura, cliente, local, nivel, uf, cidade);
		contexto.set("RESUMOLIST", dadosResumo);
		
		// A generic DAO, used only to load each summary row's Cultura by primary key.
		IDAO daoCultura = DAOFactory.getDao(Cultura.class);
		
		List dadosResumoCultura = dao.buscaResumoPorCultura(safra, cultura, cliente, local, nivel, uf, cidade);
		Iterator it = dadosResumoCultura.iterator();
		while(it.hasNext()){
			Map item = (Map)it.next();
			// Each summary row is a Map whose IDCULTURA entry is a Long. The row is changed in
			// place, so the list stored afterwards carries the added PROJETOAGRICOLALIST entries.
			Long id = (Long)item.get("IDCULTURA");
			Cultura c = (Cultura)daoCultura.findByPk(id);
			// The row's culture replaces the cultura filter, so each row lists only projects of
			// its own culture while the other filters still apply. This costs one DAO query per
			// summary row.
			item.put("PROJETOAGRICOLALIST", dao.buscaOrdenadoPorCidade(safra, c, cliente, local, nivel, uf, cidade));
		}
		contexto.set("RESUMOCULTURALIST", dadosResumoCultura);
		
	}

}
