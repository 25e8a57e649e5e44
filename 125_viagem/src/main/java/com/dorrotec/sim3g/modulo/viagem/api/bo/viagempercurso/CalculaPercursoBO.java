/*
 * Overwrites KmPercurso of the percurso under VIAGEMPERCURSO with KmFinal minus KmInicial.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

/**
 * Calcula o Campo KmPercurso
 * 
 * @see com.dorrotec.sim3g.entity.api.model.ViagemPercurso
 */
public class CalculaPercursoBO implements ICommand {

	public long calculaPercurso(long kmInicial, long kmFinal){
		long percurso = 0;
		
		// The difference is taken only when KmFinal is positive and KmInicial is not negative, and
		// is 0 otherwise. So 1250 and 1000 give 250, and a KmFinal of 0 gives 0.
		if(kmFinal > 0 && kmInicial >= 0){
			percurso = kmFinal - kmInicial;
		}
		
		return percurso;
	}
	
	public void execute(Context contexto) throws Exception {
		ViagemPercurso percurso = (ViagemPercurso)contexto.get("VIAGEMPERCURSO");

		percurso.setKmPercurso(calculaPercurso(percurso.getKmInicial(),percurso.getKmFinal()));
		
		contexto.set("VIAGEMPERCURSO", percurso);
	}
	



}
