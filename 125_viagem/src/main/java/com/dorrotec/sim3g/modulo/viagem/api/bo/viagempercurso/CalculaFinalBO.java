/*
 * Fills KmFinal of the percurso under VIAGEMPERCURSO with KmInicial plus KmPercurso, but only
 * while KmFinal is still 0, so a KmFinal that is already set is kept.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

/**
 * Calcula o Campo KmFinal a partir do KmInicial e do KmPercurso
 * 
 * @see com.dorrotec.sim3g.entity.api.model.ViagemPercurso
 */
public class CalculaFinalBO implements ICommand {

	public long calculaPercurso(long kmInicial, long kmPercurso){
		long percurso = 0;
		
		// Returns 0 unless KmPercurso is positive and KmInicial is not negative. For example, 1000
		// and 250 give 1250, while 1000 and 0 give 0.
		if(kmPercurso > 0 && kmInicial >= 0){
			percurso = kmPercurso + kmInicial;
		}
		
		return percurso;
	}

	public void execute(Context contexto) throws Exception {
		ViagemPercurso percurso = (ViagemPercurso)contexto.get("VIAGEMPERCURSO");

		if (percurso.getKmFinal() == 0) {
			percurso.setKmFinal(calculaPercurso(percurso.getKmInicial(),percurso.getKmPercurso()));
		}
		contexto.set("VIAGEMPERCURSO", percurso);
	}
}
