package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemPercursoValidacaoLogica;

/**
 * Valida o percurso somente quando há veículo vinculado e km final
 * informado e maior que o km inicial.
 */
public class ValidaPercursoBO implements ICommand {

	public void execute(Context contexto) throws Exception 
	{
		ViagemPercurso viagemPercurso = (ViagemPercurso)contexto.get("VIAGEMPERCURSO");		
		
		if(viagemPercurso.getVeiculo() != null)
		{				
			// Final km at or below the initial one also skips validation, e.g. initial 100 and
			// final 100.
			if ((viagemPercurso.getKmFinal() != 0) && (viagemPercurso.getKmFinal() > viagemPercurso.getKmInicial()))
			{		
				ViagemPercursoValidacaoLogica validacao = new ViagemPercursoValidacaoLogica();
				validacao.isValid(viagemPercurso);
			}	
		}	
	}
}
