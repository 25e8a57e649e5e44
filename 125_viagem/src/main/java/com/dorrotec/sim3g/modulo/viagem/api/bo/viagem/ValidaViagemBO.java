/*
 * Validates the trip's logic, then runs the edit-permission command and throws
 * AccessDeniedException when that command reports that editing is not allowed.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;
import com.dorrotec.sim3g.modulo.viagem.api.validacao.ViagemValidacaoLogica;
import com.dorrotec.util.api.exception.AccessDeniedException;

/**
 * Classe ValidaViagemBO
 * 
 */
public class ValidaViagemBO implements ICommand{

	public void execute(Context contexto) throws Exception {
		
		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		
		ViagemValidacaoLogica viagemValidacaoLogica = new ViagemValidacaoLogica();
		viagemValidacaoLogica.isValid(viagem);
		
		// Must run before the flag is read, since this command is what sets PERMITEEDITARVIAGEM in
		// the context.
		new ValidaEditarViagemBO().execute(contexto);
		Boolean permiteEditar = (Boolean) contexto.get("PERMITEEDITARVIAGEM");

		if (!permiteEditar)
			throw new AccessDeniedException();
		
	}

}
