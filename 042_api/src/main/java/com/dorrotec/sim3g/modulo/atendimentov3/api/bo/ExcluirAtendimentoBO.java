/*
 * Removes the ATENDIMENTO context entry through the Atendimento DAO, without deleting
 * justifications or calling services as ExcluiAtendimentoVinculoBO does.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

public class ExcluirAtendimentoBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		Atendimento at = (Atendimento) contexto.get("ATENDIMENTO");
		DAOFactory.getDao(Atendimento.class).remove(at);
	}

}
