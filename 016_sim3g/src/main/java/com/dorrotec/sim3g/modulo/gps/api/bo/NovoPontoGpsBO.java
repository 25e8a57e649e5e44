/*
 * Places a freshly constructed PontoGps in the context under PONTOGPS, for later steps to fill in
 * and save.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;

public class NovoPontoGpsBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
				
		PontoGps pontoGps = new PontoGps();
		
		// Insere o PontoGps no contexto.
		contexto.set("PONTOGPS", pontoGps);
	}
}
