/*
 * Ensures VIAGEMPERCURSO holds a percurso. When the key is absent, it loads one by the id under
 * IDVIAGEMPERCURSO, and when it is already set, nothing is done.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagempercurso;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ViagemPercurso;

public class BuscaViagemPercursoPorIdBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		if (contexto.getUnsafe("VIAGEMPERCURSO") == null) {
			Long id = (Long)contexto.get("IDVIAGEMPERCURSO");
			// A missing id or an id of 0 fails with BusinessObjectException before any DAO call,
			// and the message carries the value.
			if (id == null || id.longValue() == 0L) {
				throw new BusinessObjectException("Erro ao buscar Percurso da Viagem por Id:" + id);
			}
			IDAO dao = DAOFactory.getFactory().getDaoByEntity(ViagemPercurso.class);
			ViagemPercurso percurso = (ViagemPercurso)dao.findByPk(id);
			contexto.set("VIAGEMPERCURSO", percurso);
		}
	}

}
