/*
 * Puts under ORDEMULTIMOPONTO the order number of the last point in the point list of the
 * PONTOGPSAREA area, or 0 when that list is null or empty.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;

import java.util.List;

public class BuscaOrdemUltimoPontoGpsBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		PontoGpsArea pontoGpsArea = (PontoGpsArea)contexto.get("PONTOGPSAREA");
		Long ordemUltimoPonto = new Long(0);
		
		List pontoGpsList = pontoGpsArea.getPontoGpsList();
		if(pontoGpsList != null && pontoGpsList.size() > 0) {
			// Reads the element at the end of the list, so the result follows the list's order
			// rather than the largest ordemPonto.
			PontoGps ultimoPonto = (PontoGps)pontoGpsList.get(pontoGpsList.size() - 1);
			ordemUltimoPonto = new Long(ultimoPonto.getOrdemPonto()); 
		}
		
		contexto.set("ORDEMULTIMOPONTO", ordemUltimoPonto);
	}

}
