/*
 * Saves a variety and, when it arrives flagged as default (IdnPadrao 1), first demotes the
 * culture's current default. The other default is looked up, unflagged and persisted if it is
 * another record, then the incoming variety is saved with its flag back at 1.
 */
package com.dorrotec.sim3g.modulo.agricola.api.bo.variedade;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IVariedadeDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;

public class GravaVariedadeBO implements ICommand {
	/**
	 * CONTEXTO ENTRADA: VARIEDADE (Variedade)
	 */
	public void execute(Context contexto) throws Exception {
		boolean ajustaIdnParao = false;
		Variedade variedade = (Variedade) contexto.get("VARIEDADE");

		// Only the value 1 starts the swap. The flag is cleared for the duration of the lookup and
		// restored just before the variety is persisted.
		if (variedade.getIdnPadrao() == 1) {
			variedade.setIdnPadrao((byte) 0);
			ajustaIdnParao = true;
		}

		IVariedadeDAO dao = (IVariedadeDAO) DAOFactory.getDao(Variedade.class);

		if (ajustaIdnParao) {
			Variedade padrao = dao.buscaPadrao(variedade.getCultura());

			// The existing default is demoted only when getPK says it is not the variety being
			// saved. For example, re-saving the current default leaves it untouched, and a culture
			// with no default skips this block.
			if ((padrao != null) && (padrao.getPK() != variedade.getPK())) {
				padrao.setIdnPadrao((byte) 0);
				dao.persist(padrao);
			}
		}

		if (ajustaIdnParao) {
			variedade.setIdnPadrao((byte) 1);
		}

		// Persisted last, after any previous default has been demoted.
		dao.persist(variedade);
	}
}
