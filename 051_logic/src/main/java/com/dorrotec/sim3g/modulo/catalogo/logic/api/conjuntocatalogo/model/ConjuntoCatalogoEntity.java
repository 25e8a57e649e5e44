/*
 * Entity type for a catalog-to-set link; getId always returns null, so it carries no identity.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjuntocatalogo.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ConjuntoCatalogoEntity implements IEntity<ConjuntoCatalogoEntity> {

	@Override
	public Identity<ConjuntoCatalogoEntity> getId() {
		return null;
	}
}
