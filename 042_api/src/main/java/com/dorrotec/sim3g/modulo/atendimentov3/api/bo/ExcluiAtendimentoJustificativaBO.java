/*
 * Deletes one AtendimentoJustificativa by unlinking it from its Atendimento's list and then
 * removing it through its own DAO.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Atendimento;
import com.dorrotec.sim3g.entity.api.model.AtendimentoJustificativa;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluiAtendimentoJustificativaBO implements ICommand {

	public void execute(Context contexto) throws Exception {
		AtendimentoJustificativa aj = 
			(AtendimentoJustificativa) contexto.get("ATENDIMENTOJUSTIFICATIVA");
		Atendimento at = (Atendimento) contexto.get("ATENDIMENTO");

		boolean removed = EntityListUtils.removeEntityFromList(aj, at
				.getAtendimentoJustificativaList());

		// The Atendimento is persisted only when the entry was actually in its list; the
		// justification itself is removed either way.
		if(removed) {
			DAOFactory.getDao(Atendimento.class).persist(at);
		}
		DAOFactory.getDao(AtendimentoJustificativa.class).remove(aj);
	}

}
