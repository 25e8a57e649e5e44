/*
 * Entity type for a set image; getId always returns null, so it carries no identity.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntoimagem.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ConjuntoImagemEntity implements IEntity<ConjuntoImagemEntity> {

	@Override
	public Identity<ConjuntoImagemEntity> getId() {
		return null;
	}
}
