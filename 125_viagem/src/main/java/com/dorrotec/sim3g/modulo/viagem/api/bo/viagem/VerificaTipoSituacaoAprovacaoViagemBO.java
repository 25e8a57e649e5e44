/*
 * Rejects saving a trip unless its approval status is pending, throwing a BusinessObjectException;
 * otherwise it changes nothing.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Viagem;

/*
 * Classe - VerificaTipoSituacaoAprovacaoViagemBO
 */
public class VerificaTipoSituacaoAprovacaoViagemBO implements ICommand{

	public void execute(Context contexto) throws Exception {

		Viagem viagem = (Viagem) contexto.get("VIAGEM");
		
		if (!viagem.isPendente()) throw new BusinessObjectException("exception.viagem.proibidagravacao=");

	}

}
