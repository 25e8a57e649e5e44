/*
 * Checks the GPS area stored under PONTOGPSAREA with PontoGpsAreaValidacaoLogica. Any exception
 * from isValid leaves execute, since nothing here catches it.
 */
package com.dorrotec.sim3g.modulo.gps.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGpsArea;
import com.dorrotec.sim3g.modulo.gps.api.validacao.PontoGpsAreaValidacaoLogica;

public class ValidaPontoGpsAreaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		PontoGpsArea pontoGpsArea = (PontoGpsArea) contexto.get("PONTOGPSAREA");
		
		// Valida o ponto GPS Area.
		new PontoGpsAreaValidacaoLogica().isValid(pontoGpsArea);
	}
}
