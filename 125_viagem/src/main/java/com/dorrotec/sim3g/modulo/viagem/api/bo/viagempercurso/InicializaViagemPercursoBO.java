/*
 * Builds an unsaved segment for the context's trip, prefilled with the vehicle and starting km
 * when those entries exist and with value zero, and stores it as VIAGEMPERCURSO.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.util.api.numberutils.DecimalUtils;

public class InicializaViagemPercursoBO implements ICommand {

	public void execute(Context contexto) throws Exception 
	{
		ViagemPercurso percurso = new ViagemPercurso();
		// A missing vehicle is tolerated: null leaves the segment's vehicle unset.
		Veiculo veiculo = (Veiculo) contexto.getUnsafe("VEICULO");
		
		if (veiculo != null){
			percurso.setVeiculo(veiculo);
		}
		
		Long kmInicial = (Long) contexto.getUnsafe("KMINICIAL");
		if (kmInicial != null){
			percurso.setKmInicial(kmInicial);
		}
		
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		percurso.setViagem(viagem);
		percurso.setValor(DecimalUtils.zero());
		
		// Overwrites any earlier VIAGEMPERCURSO entry.
		contexto.set("VIAGEMPERCURSO", percurso);
	}

}
