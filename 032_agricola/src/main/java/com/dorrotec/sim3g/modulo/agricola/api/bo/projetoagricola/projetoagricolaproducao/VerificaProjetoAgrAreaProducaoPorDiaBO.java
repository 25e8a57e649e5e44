/*
 * Searches the estimates of every area in the project held in the context for one with the same
 * type and the same date as the estimate being saved. On the first match, the estimate takes over
 * that entry's key and is placed under PROJETOAGRAREAPRODUCAODIA.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.projetoagricola.projetoagricolaproducao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.consulta.IProjetoAgrAreaProducaoConsulta;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaProducao;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgricola;

import java.util.Iterator;
import java.util.List;

public class VerificaProjetoAgrAreaProducaoPorDiaBO implements ICommand {

	@SuppressWarnings("unchecked")
	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaProducao pap = (ProjetoAgrAreaProducao) contexto.get("PROJETOAGRAREAPRODUCAO");
		// The project must be in the context, since it is used before any null check, and the
		// query runs even when no estimate is present.
		ProjetoAgricola pa = (ProjetoAgricola)contexto.get("PROJETOAGRICOLA");
		List areas = pa.getProjetoAgricolaAreaList();
		
		IProjetoAgrAreaProducaoConsulta consulta = (IProjetoAgrAreaProducaoConsulta) DAOFactory.getDao(ProjetoAgrAreaProducao.class).criaConsulta();
		consulta.inProjetoAgricolaArea(areas);
		List papList = consulta.list();
		
		if (pap != null && pap.getTipoProducaoAgricola() != null && papList != null) {
			long pkTipo = pap.getTipoProducaoAgricola().getPK(); 
			
			for (Iterator i = papList.iterator(); i.hasNext();) {
				ProjetoAgrAreaProducao tmp = (ProjetoAgrAreaProducao) i.next();				
				// The area is not compared, so an entry in any area of the project matches, and
				// the dates are compared as stored, with no hour correction.
				if (tmp.getTipoProducaoAgricola().getPK() == pkTipo 
						&& tmp.getData().compareTo(pap.getData()) == 0){
					pap.setPK(tmp.getPK());
					contexto.set("PROJETOAGRAREAPRODUCAODIA",pap);
					break;
				}
			}			
		}
	}
}
