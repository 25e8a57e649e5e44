/*
 * Totals the expected and obtained production of an agricultural project and puts both sums into
 * the context. It loads the project's production records for the two type codes and sorts them by
 * their order value. It then fills one map per type, keyed by area, so a later record overwrites
 * an earlier one for the same area, and finally sums each map. The keys it writes are the ones the
 * per-unit-of-measure command reads.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.producao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IProjetoAgrAreaProducaoDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CalculaProducaoPrevistaEObtidaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Local local = (Local) contexto.get("LOCAL");
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		Safra safra = (Safra) contexto.get("SAFRA");
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		
		String sglPrevista="PV";
		String sglObtida="PO";
		// These two codes are handed to the DAO query, so only expected and obtained production
		// records are loaded.
		String[] sglsTipoProducaoAgricola=new String[2];
		sglsTipoProducaoAgricola[0]=sglPrevista;
		sglsTipoProducaoAgricola[1]=sglObtida;
		IProjetoAgrAreaProducaoDAO dao=(IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		// Busca as produções
		List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList=dao.busca(projetoAgricola,sglsTipoProducaoAgricola);
		
		// Keyed by the area's primary key, so each area holds one value per type, and an area with
		// several records of a type keeps only the one put last.
		Map<Long,BigDecimal> producoesPrevistas=new HashMap<Long,BigDecimal>();
		Map<Long,BigDecimal> producoesObtidas=new HashMap<Long,BigDecimal>();
		
		// ordena pela ordem; em cada área prevalece a última produção de cada tipo
		Collections.sort(projetoAgrAreaProducaoList,new Comparator<ProjetoAgrAreaProducao>(){

			@Override
			public int compare(ProjetoAgrAreaProducao o1,
					ProjetoAgrAreaProducao o2) {
				// Ascending by order, so the record with the highest order is visited last and
				// wins in the maps below.
				return (int) (o1.getOrdem()-o2.getOrdem());
			}
			
		});

		// Example: area 7 with expected records of order 1 (100) and order 2 (120) ends with 120
		// in the expected map, not 220.
		for (ProjetoAgrAreaProducao producao : projetoAgrAreaProducaoList) {
			String sgl=producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola();
			long idArea=producao.getProjetoAgricolaArea().getPK();
			// A record whose code matches neither type is skipped.
			if (sgl.equals(sglObtida)) {
				producoesObtidas.put(idArea, producao.getProducao());
			} else if (sgl.equals(sglPrevista)) {
				producoesPrevistas.put(idArea, producao.getProducao());
			}
		}
		
		// soma as produções previstas e obtidas por area
		BigDecimal producaoPrevista = DecimalUtils.zero();
		// Both totals start at zero, so a project with no records of a type yields zero for that
		// type.
		BigDecimal producaoObtida = DecimalUtils.zero();

		for (Iterator<BigDecimal> iterator = producoesObtidas.values().iterator();iterator.hasNext();) {
			BigDecimal valor =  iterator.next();
			producaoObtida=producaoObtida.add(valor);
		}
		
		for (Iterator<BigDecimal> iterator = producoesPrevistas.values().iterator();iterator.hasNext();) {
			BigDecimal valor =  iterator.next();
			producaoPrevista=producaoPrevista.add(valor);
		}
		
		// Stored as BigDecimal sums across all areas.
		contexto.set("PRODUCAOPREVISTA", producaoPrevista);
		contexto.set("PRODUCAOOBTIDA", producaoObtida);

	}

}
