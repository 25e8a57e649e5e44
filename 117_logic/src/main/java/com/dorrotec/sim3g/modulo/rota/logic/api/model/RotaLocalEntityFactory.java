/*
 * Builds RotaLocalEntity objects, either empty or copied from a stored RotaLocal, with its local,
 * route and partner references reduced to Identity values.
 */
package com.dorrotec.sim3g.modulo.rota.logic.api.model;

import com.dorrotec.model.api.Identity;
import com.dorrotec.sim3g.entity.api.model.RotaLocal;

public class RotaLocalEntityFactory {

	public RotaLocalEntity createNew(){
		RotaLocalEntity entity = new RotaLocalEntity();
		return entity;
	}

	@SuppressWarnings("unchecked")
	public RotaLocalEntity create(final RotaLocal rotaLocal) {
		RotaLocalEntity rl;
		// A null source gives null rather than an empty entity, so getByPk returns null for a
		// missing row.
		if (rotaLocal == null)
			rl = null;
		else {
			rl = new RotaLocalEntity();
			rl.local = Identity.createFrom(rotaLocal.getLocal());
			rl.ordem = rotaLocal.getOrdem();
			rl.pk = rotaLocal.getPK();
			rl.rota = Identity.createFrom(rotaLocal.getRota());
			rl.parceiro = Identity.createFrom(rotaLocal.getParceiro());
		}
		return rl;
	}

}
