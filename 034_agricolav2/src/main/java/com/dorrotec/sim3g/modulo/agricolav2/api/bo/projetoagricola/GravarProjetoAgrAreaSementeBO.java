/*
 * Persists the seed record held under PROJETOAGRAREASEMENTE, stamping the current date first when
 * the record is new.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.bo.projetoagricola;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.agricola.ProjetoAgrAreaSemente;
import com.dorrotec.util.api.date.DateUtil;

public class GravarProjetoAgrAreaSementeBO implements ICommand {

	public GravarProjetoAgrAreaSementeBO() {
	}

	public void execute(Context contexto) throws Exception {
		ProjetoAgrAreaSemente projetoAgrAreaSemente = (ProjetoAgrAreaSemente)contexto.get("PROJETOAGRAREASEMENTE");
		
		// A PK of zero marks an unsaved record. Only then is the date set, so editing a saved
		// record keeps its original date.
		if (projetoAgrAreaSemente.getPK() == 0) {
			projetoAgrAreaSemente.setData(DateUtil.newDate());
		}
		DAOFactory.getDao(ProjetoAgrAreaSemente.class).persist(projetoAgrAreaSemente);
	}
}
