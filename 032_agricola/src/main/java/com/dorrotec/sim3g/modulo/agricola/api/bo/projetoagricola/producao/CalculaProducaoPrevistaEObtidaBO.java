/*
 * Totals the forecast (PV) and obtained (PO) production of one agricultural project. It loads the
 * project's area-production records of those two types and sorts them by ordem. For each area it
 * then keeps the last value seen for each type, and sums each type across areas. The two totals go
 * into the context as PRODUCAOPREVISTA and PRODUCAOOBTIDA, which
 * CalculaProducaoPrevistaEObtidaPorUnidadeMedidaBO reads back.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.producao;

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

	@SuppressWarnings("unchecked")
	@Override
	public void execute(Context contexto) throws Exception {

		Local local = (Local) contexto.get("LOCAL");
		Cultura cultura = (Cultura) contexto.get("CULTURA");
		Safra safra = (Safra) contexto.get("SAFRA");
		ProjetoAgricola projetoAgricola = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");

		String sglPrevista = "PV";
		String sglObtida = "PO";
		// Only records of these two type codes are requested from the DAO, and the loop below
		// ignores any other code.
		String[] sglsTipoProducaoAgricola = new String[] { sglPrevista, sglObtida };

		IProjetoAgrAreaProducaoDAO dao = (IProjetoAgrAreaProducaoDAO) DAOFactory.getDao(ProjetoAgrAreaProducao.class);
		List<ProjetoAgrAreaProducao> projetoAgrAreaProducaoList = dao.busca(projetoAgricola, sglsTipoProducaoAgricola);

		Map<Long, BigDecimal> producoesPrevistas = new HashMap<Long, BigDecimal>();
		Map<Long, BigDecimal> producoesObtidas = new HashMap<Long, BigDecimal>();
		// Sorting ascending by ordem matters because the loop overwrites the map entry of an area,
		// so the record with the highest ordem per area and type is the one that gets summed.
		Collections.sort(projetoAgrAreaProducaoList, new Comparator<ProjetoAgrAreaProducao>() {
			@Override
			public int compare(ProjetoAgrAreaProducao o1, ProjetoAgrAreaProducao o2) {
				return (int) (o1.getOrdem() - o2.getOrdem());
			}
		});

		for (ProjetoAgrAreaProducao producao : projetoAgrAreaProducaoList) {
			String sgl = producao.getTipoProducaoAgricola().getSglTipoProducaoAgricola();
			// Example: area 7 with PV records of ordem 1 = 100 and ordem 2 = 120 ends with 120 in
			// producoesPrevistas, not 220.
			long idArea = producao.getProjetoAgricolaArea().getPK();
			if (sgl.equals(sglObtida)) {
				producoesObtidas.put(idArea, producao.getProducao());
			} else if (sgl.equals(sglPrevista)) {
				producoesPrevistas.put(idArea, producao.getProducao());
			}
		}

		// Both totals start at zero, so an empty record list stores zero for each key.
		BigDecimal producaoPrevista = DecimalUtils.zero();
		BigDecimal producaoObtida = DecimalUtils.zero();

		// One kept value per area is added; obtained values of 80 and 50 on two areas give 130.
		for (Iterator<BigDecimal> lista = producoesObtidas.values().iterator(); lista.hasNext();) {
			BigDecimal valor = lista.next();
			producaoObtida = producaoObtida.add(valor);
		}

		for (Iterator<BigDecimal> lista = producoesPrevistas.values().iterator(); lista.hasNext();) {
			BigDecimal valor = lista.next();
			producaoPrevista = producaoPrevista.add(valor);
		}
		contexto.set("PRODUCAOPREVISTA", producaoPrevista);
		contexto.set("PRODUCAOOBTIDA", producaoObtida);
	}
}
