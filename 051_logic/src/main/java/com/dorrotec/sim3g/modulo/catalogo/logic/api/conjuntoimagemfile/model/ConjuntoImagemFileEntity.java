/*
 * Entity type for a set image file; getId always returns null, so it carries no identity.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntoimagemfile.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ConjuntoImagemFileEntity implements IEntity<ConjuntoImagemFileEntity> {

	@Override
	public Identity<ConjuntoImagemFileEntity> getId() {
		return null;
	}
}
