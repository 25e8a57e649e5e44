/*
 * Entity type for a product set; its getId always returns null, so it carries no identity.
 */
package com.dorrotec.sim3g.modulo.catalogo.logic.api.conjunto.model;

import com.dorrotec.model.api.IEntity;
import com.dorrotec.model.api.Identity;

public class ConjuntoEntity implements IEntity<ConjuntoEntity> {

	public Identity<ConjuntoEntity> getId() {
		return null;
	}
}
