/*
 * Prepares the data for the productivity and production report from seven search filters in the
 * context. It stores the seven-argument buscaDetalhes result under RESUMOLIST. It then fetches a
 * per-crop summary as a list of maps and fills each map with the projects for that crop, ordered
 * by city. The enriched list is published as RESUMOCULTURALIST.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.relatorio;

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

	public void execute(Context contexto) throws Exception {
		
		Parceiro cliente = (Parceiro) contexto.getUnsafe("PARCEIRO");
		Local local = (Local) contexto.getUnsafe("LOCAL");
		Cultura cultura = (Cultura) contexto.getUnsafe("CULTURA");
		NivelTecnologico nivel = (NivelTecnologico) contexto.getUnsafe("NIVELTECNOLOGICO");
		Cidade cidade = (Cidade) contexto.getUnsafe("CIDADE");
		UnidadeFederativa uf = (UnidadeFederativa) contexto.getUnsafe("UNIDADEFEDERATIVA");
		Safra safra = (Safra) contexto.getUnsafe("SAFRA");
		
		
		IProjetoAgricolaDAO dao = (IProjetoAgricolaDAO) DAOFactory.getDao(ProjetoAgricola.class);
		List dadosResumo = dao.buscaDetalhes(safra, cultura, cliente, local, nivel, uf, cidade);
		contexto.set("RESUMOLIST", dadosResumo);
		
		
		IDAO daoCultura = DAOFactory.getDao(Cultura.class);
		// Each map in this list must have IDCULTURA holding a Long, because the value is cast
		// directly.
		List dadosResumoCultura = dao.buscaResumoPorCultura(safra, cultura, cliente, local, nivel, uf, cidade);
		// This runs one crop lookup and one project query per summary row. The maps are changed in
		// place, so RESUMOCULTURALIST holds the same objects with an extra entry each.
		for (Iterator it = dadosResumoCultura.iterator(); it.hasNext();) {
			Map item = (Map) it.next();
			Long id = (Long) item.get("IDCULTURA");
			Cultura c = (Cultura) daoCultura.findByPk(id);
			// The loaded crop c replaces the cultura filter here, so each row receives only its
			// own crop's projects while the other six filters still apply. PROJETOAGRICOLALIST is
			// a key inside the map here, not a context key.
			item.put("PROJETOAGRICOLALIST", 
					dao.buscaOrdenadoPorCidade(safra, c, cliente, local, nivel, uf, cidade));
		}
		
		contexto.set("RESUMOCULTURALIST", dadosResumoCultura);
		
		
	}

}
