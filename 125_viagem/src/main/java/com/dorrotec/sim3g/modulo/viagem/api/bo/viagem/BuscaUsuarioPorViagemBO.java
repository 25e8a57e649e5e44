/*
 * Copies the professional user of the trip already in the context into the user key, for later
 * chain steps that read it.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/**
 * Coloca o usuário dono da viagem no contexto.
 * 
 */
public class BuscaUsuarioPorViagemBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		contexto.set("USUARIO", ((Viagem) contexto.get("VIAGEM")).getUsuarioProfissional());
	}

}
