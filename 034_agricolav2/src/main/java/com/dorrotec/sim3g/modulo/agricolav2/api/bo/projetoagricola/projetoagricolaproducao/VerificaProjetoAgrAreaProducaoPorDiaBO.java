/*
 * Looks across every area of the project in the context for an estimate with the same type and
 * date as the incoming one. On the first match it copies that estimate's key into the incoming
 * estimate, stores it under PROJETOAGRAREAPRODUCAODIA and stops.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola.projetoagricolaproducao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.Iterator;
import java.util.List;

public class VerificaProjetoAgrAreaProducaoPorDiaBO implements ICommand {
	
	@Override
	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
		ProjetoAgricola pa = (ProjetoAgricola) contexto.get("PROJETOAGRICOLA");
		List areas = pa.getProjetoAgricolaAreaList();
		
		IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) DAOFactory.getDao(ProjetoAgrAreaProducao.class).criaConsulta();
		consulta.inProjetoAgricolaArea(areas);
		List papList = consulta.list();
		
		// Se não possuir TipoProducaoAgricola não verifica
		if((pap != null) && (pap.getTipoProducaoAgricola() != null) && (papList != null)) {
			long pkTipo = pap.getTipoProducaoAgricola().getPK();
				
			for (Iterator i = papList.iterator(); i.hasNext();) {
				ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();

				// Dates are compared exactly, and neither the area nor the estimate's own key is
				// checked, so any estimate in the project with the same type and date matches.
				if((tmp.getTipoProducaoAgricola().getPK() == pkTipo) && (tmp.getData().compareTo(pap.getData()) == 0)) {
					// After this, pap carries the matched record's key instead of its own.
					pap.setPK(tmp.getPK());
					contexto.set("PROJETOAGRAREAPRODUCAODIA", pap);
				    return;
				}
			}
		}
	}
}
