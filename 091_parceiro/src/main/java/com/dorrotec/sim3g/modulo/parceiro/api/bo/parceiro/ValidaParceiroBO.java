/*
 * Validates the partner held under the context key "PARCEIRO" by passing it to
 * ParceiroValidacaoLogica; no other context entry is read or changed.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.parceiro;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.api.validacao.ParceiroValidacaoLogica;

public class ValidaParceiroBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		
		Parceiro parceiro = (Parceiro) contexto.get("PARCEIRO");
		
		new ParceiroValidacaoLogica().isValid(parceiro);
		
	}

}
