/*
 * Creates logo entities, either blank with pk 0 for a new record or copied field by field from a
 * stored Logotipo; a null record gives null.
 */
package com.dorrotec.sim3g.modulo.logotipo.logic.api.model;

import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.Logotipo;

public class LogotipoEntityFactory {
	public LogotipoEntity create() throws LogicException {
		return new LogotipoEntity(0, null, null, null );
	}

	public LogotipoEntity create(Logotipo logotipo) {
		return logotipo == null ? null : new LogotipoEntity(logotipo.getPK(), logotipo.getModulo(), logotipo.getSglTipoCliente(), logotipo.getImagem());
	}
}
