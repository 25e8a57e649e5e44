/*
 * Clears the Viagem of the ATENDIMENTO in context and persists it. It first throws a WSException
 * when the VIAGEM in context is finalized, so a closed trip is left unchanged;
 * DesvinculaTodosAtendimentosViagemBO runs it once per entry.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.atendimento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.util.api.exception.WSException;

public class DesvinculaAtendimentoViagemBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		
		Atendimento atendimento = (Atendimento)contexto.get("ATENDIMENTO");
		Viagem viagem = (Viagem)contexto.get("VIAGEM");
		
		if (viagem.isFinalizada()) {
			throw new WSException("viagem.alerta.viagemfinalizada", new Object[] {"alerta.param.gravada"});
		}		
		
		atendimento.getViagem();
		atendimento.setViagem(null);

		// The generic Atendimento DAO stores the change; the Viagem's own attendance list is not
		// touched here.
		DAOFactory.getDao(Atendimento.class).persist(atendimento);
		
	}

}
