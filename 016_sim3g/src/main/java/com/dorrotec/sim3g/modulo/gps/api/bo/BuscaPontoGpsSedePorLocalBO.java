/*
 * Finds the first point of the headquarters GPS area for the LOCAL in the context and stores it
 * under PONTOGPSSEDE.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.ObtemLocalAreaPorLocalBO;

import java.util.List;

public class BuscaPontoGpsSedePorLocalBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Local local = (Local)contexto.getUnsafe("LOCAL");
		
		// With no LOCAL, nothing is written, so PONTOGPSSEDE keeps any earlier value. With a Local
		// but no headquarters point, null is written.
		if(local != null) {
			PontoGps pontoGps = null;
			LocalArea localArea = ObtemLocalAreaPorLocalBO.getLocalArea(local);
			PontoGpsArea pontoGpsAreaSede = (localArea != null) ? localArea.getPontoGpsAreaSede() : null;  
			
			if(pontoGpsAreaSede != null) {
				List pontos = pontoGpsAreaSede.getPontoGpsList();
				if(pontos != null && !pontos.isEmpty()) {
					// The element at index 0 is taken as the headquarters point.
					pontoGps = (PontoGps)pontos.get(0);
				}
			}
			
			contexto.set("PONTOGPSSEDE", pontoGps);
		}
		
	}
	
}
